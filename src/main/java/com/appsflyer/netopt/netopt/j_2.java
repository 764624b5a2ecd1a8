package com.appsflyer.netopt.netopt;

// Name under which AdsFacade reaches the NetOptManager to register its consent listener.
public class j_2 {
    public static NetOptManager gt() {
        return NetOptManager.getInstance();
    }
}
