// Stand-in for Tapjoy's TJActionRequest (stubs/): a purchase or reward request raised by placement
// content, passed to TJPlacementListener.onPurchaseRequest / onRewardRequest.
package com.tapjoy;

public interface TJActionRequest {
}
