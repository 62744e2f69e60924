/*
 * Supplies fixed build and project metadata through the overridden ReleaseInfo getters, each
 * returning a static field set when the class loads. Its main method shows that metadata through
 * JReleaseInfoViewer.
 */
package com.lanbelor.releaseinfo.hl7mapping;

import com.lanbelor.releaseinfo.ReleaseInfo;

import java.util.Date;

public class AppReleaseInfo extends ReleaseInfo {

	/**
	 * Created once from a fixed millisecond count; the getter returns this same Date instance, so
	 * a caller that mutates it changes what later callers see.
	 */
	private static Date buildDate = new Date(1742213288635L);
	@Override
	public Date getBuildDate() {
	 return buildDate;
	}
	private static String project = "HL7Mapping";
	@Override
	public String getProject() {
	 return project;
	}
	private static String buildTimeStamp = "2025-03-17T11:51:09Z";
	@Override
	public String getBuildTimeStamp() {
	 return buildTimeStamp;
	}
	private static String copyright = "Example Vendor GmbH.";
	@Override
	public String getCopyright() {
	 return copyright;
	}
	private static String mail = "office@vendor.example";
	@Override
	public String getMail() {
	 return mail;
	}
	private static String version = "TRUNK-SNAPSHOT";
	@Override
	public String getVersion() {
	 return version;
	}
	private static String company = "Example Vendor GmbH.";
	@Override
	public String getCompany() {
	 return company;
	}
	private static String buildHost = "build-host.example 203.0.113.10";
	@Override
	public String getBuildHost() {
	 return buildHost;
	}
	private static String buildNumber = "3128";
	@Override
	public String getBuildNumber() {
	 return buildNumber;
	}
	private static String home = "http://www.vendor.example";
	@Override
	public String getHome() {
	 return home;
	}

	public static void main(String[] args) throws Exception {
		// The length check keeps args[0] from throwing on an empty argument list. Only an exact
		// first argument of -t selects showText; anything else, including no arguments, selects
		// showInfo.
		if ((args.length != 0) && (args[0].equals("-t"))) {
			JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);
			view.showText();
		} else {
			JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);
			view.showInfo();
		}
	}
}
