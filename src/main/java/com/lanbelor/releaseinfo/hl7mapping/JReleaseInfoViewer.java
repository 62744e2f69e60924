/*
 * Builds a ReleaseInfo subclass by reflection and renders its values as lines of text. The text
 * goes either to standard output or into a modal Swing dialog titled with the project. showInfo
 * chooses between them by whether the runtime is headless, so it also works where no display
 * exists.
 */
package com.lanbelor.releaseinfo.hl7mapping;

import com.lanbelor.releaseinfo.ReleaseInfo;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
 * Shows the release values of an application's {@link ReleaseInfo} class, as text or in a window.
 */
public class JReleaseInfoViewer {
	private final ReleaseInfo releaseInfo;

	/**
	 * @param releaseInfoClass The release info class, built through its no-argument constructor.
	 */
	public JReleaseInfoViewer(Class<?> releaseInfoClass) throws ReflectiveOperationException {
		// The class needs a no-argument constructor that can be reached, or a
		// ReflectiveOperationException leaves the viewer unbuilt. A class that is not a
		// ReleaseInfo fails with a ClassCastException.
		this.releaseInfo = (ReleaseInfo) releaseInfoClass.getDeclaredConstructor().newInstance();
	}

	/**
	 * One line per release value: its name, a colon and the value.
	 */
	private String getText() {
		// The text is built anew on each call from the getters, so it reflects their current
		// values.
		return "Project: " + releaseInfo.getProject() + "\n"
				+ "Version: " + releaseInfo.getVersion() + "\n"
				+ "Build number: " + releaseInfo.getBuildNumber() + "\n"
				+ "Build date: " + releaseInfo.getBuildDate() + "\n"
				+ "Build time stamp: " + releaseInfo.getBuildTimeStamp() + "\n"
				+ "Build host: " + releaseInfo.getBuildHost() + "\n"
				+ "Company: " + releaseInfo.getCompany() + "\n"
				+ "Copyright: " + releaseInfo.getCopyright() + "\n"
				+ "Mail: " + releaseInfo.getMail() + "\n"
				+ "Home: " + releaseInfo.getHome();
	}

	/**
	 * Prints the release values on standard output.
	 */
	public void showText() {
		System.out.println(getText());
	}

	/**
	 * Shows the release values in a window and waits until it is closed. Without a display they
	 * are printed instead.
	 */
	public void showInfo() {
		// Swing dialogs throw in a headless runtime, so the text is printed there instead.
		if (GraphicsEnvironment.isHeadless()) {
			showText();
		} else {
			JTextArea text = new JTextArea(getText());
			// A read-only text area lets the values be selected and copied but not changed.
			text.setEditable(false);
			JOptionPane.showMessageDialog(null, text, releaseInfo.getProject(), JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
