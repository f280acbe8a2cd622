// Stand-in for Crashlytics (crash reporting, not rebuilt here): a kit that does nothing.
package com.crashlytics.android;

public class Crashlytics {
}
