// Stand-in for the host application: its "Configuration" plug-in, which serves the view its system
// view, each peripheral with its modes.
package com.st.microxplorer.plugins.ipmanager;

import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import com.st.microxplorer.mcu.Mode;
import com.st.microxplorer.mcu.Peripheral;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugin.PluginView;

public class IpManagerView extends PluginView implements PropertyChangeListener {
	private final JPanel systemView = new JPanel(new GridLayout(0, 1));

	public IpManagerView() {
		MxSystem.getMxSystem().addPropertyChangeListener(this);
	}

	@Override
	public String getName() {
		return "Configuration";
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("EventMxSystemChangeProject")) {
			refresh();
		}
	}

	@Override
	public Object getSpecificTask(int iTypeTask, Object clParamTask) {
		switch (iTypeTask) {
		case 1:
			return systemView;
		case 3:
			refresh();
			return null;
		default:
			return null;
		}
	}

	private void refresh() {
		systemView.removeAll();
		for (Peripheral periph : MxSystem.getMxMcu().getPeripherals()) {
			StringBuilder text = new StringBuilder(periph.getInstanceName());
			for (Mode subperiph : periph.getModes()) {
				for (Mode mode : subperiph.getModesSet()) {
					text.append("   ").append(mode.getName());
				}
			}
			systemView.add(new JLabel(text.toString()));
		}
		systemView.revalidate();
		systemView.repaint();
	}
}
