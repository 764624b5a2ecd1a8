package com.appsflyer.independent;

// Name for the one context holder, analytics.AppContext.
public class SdkContext extends analytics.AppContext {
}
