package com.appsflyer.independent;

// Name for the one context holder, analytics.AppContext.
public class k_2 extends analytics.AppContext {
}
