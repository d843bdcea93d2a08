package com.google.ads;

/**
 * Stand-in for the ad service's ad request.
 */
public class AdRequest {
}
