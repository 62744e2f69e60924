// Part of the stand-in for the maker's HL7 v3 library: the release values an application publishes.
package com.lanbelor.releaseinfo;

import java.util.Date;

/**
 * Extended by each application's release info class, which returns its own values.
 */
public abstract class ReleaseInfo {
	public abstract Date getBuildDate();

	public abstract String getProject();

	public abstract String getBuildTimeStamp();

	public abstract String getCopyright();

	public abstract String getMail();

	public abstract String getVersion();

	public abstract String getCompany();

	public abstract String getBuildHost();

	public abstract String getBuildNumber();

	public abstract String getHome();
}
