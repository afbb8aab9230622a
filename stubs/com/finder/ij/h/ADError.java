// Stand-in for the ad SDK's error type; no ad network is reached here, so none is reported.
package com.finder.ij.h;

public class ADError {
}
