package app.ads3;

// Name for the one context holder, analytics.AppContext.
public class AdSdkContext extends analytics.AppContext {
}
