// Stand-in for the Tapjoy SDK (outside code): a purchase or reward request from placement content.
package com.tapjoy;

public interface TJActionRequest {
}
