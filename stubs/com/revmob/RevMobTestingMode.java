/*
 * Stand-in for the RevMob ad SDK: the testing mode the app may ask for. No ad is served in any mode.
 */
package com.revmob;

public enum RevMobTestingMode {
	WITH_ADS
}
