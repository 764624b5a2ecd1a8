package common;

// Name for the one context holder, analytics.AppContext.
public class AppContext extends analytics.AppContext {
}
