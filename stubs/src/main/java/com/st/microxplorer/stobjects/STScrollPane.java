// Stand-in for the host application: its scroll pane.
package com.st.microxplorer.stobjects;

import java.awt.Component;

import javax.swing.JScrollPane;

public class STScrollPane extends JScrollPane {
	public STScrollPane() {
	}

	public STScrollPane(Component view) {
		super(view);
	}
}
