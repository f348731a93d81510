/* Stand-in for the ad SDK's AdBase, which no registry here serves: the ad that a callback is about. */
package com.ew.sdk.data;

public class AdBase {
}
