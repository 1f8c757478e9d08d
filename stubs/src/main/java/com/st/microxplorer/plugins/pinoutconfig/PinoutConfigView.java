// Stand-in for the host application: its "Pinout" plug-in, which serves the view its peripheral
// selection panel, mode panel, pinout panel and menu items.
package com.st.microxplorer.plugins.pinoutconfig;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.undo.AbstractUndoableEdit;

import com.st.microxplorer.mcu.Mode;
import com.st.microxplorer.mcu.Peripheral;
import com.st.microxplorer.mcu.Pin;
import com.st.microxplorer.mcu.Signal;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugin.PluginView;
import com.st.microxplorer.plugins.pinoutconfig.gui.PinOutPanel;

public class PinoutConfigView extends PluginView implements PropertyChangeListener {
	private final JList<String> ipList = new JList<>();
	private final JPanel selectionPanel = new JPanel(new BorderLayout());
	private final JPanel modePanel = new JPanel(new GridLayout(0, 1));
	private final PinOutPanel pinOutPanel = new PinOutPanel();

	public PinoutConfigView() {
		selectionPanel.add(new JScrollPane(ipList));
		ipList.addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				ipSelected(ipList.getSelectedValue());
			}
		});
		MxSystem.getMxSystem().addPropertyChangeListener(this);
	}

	@Override
	public String getName() {
		return "Pinout";
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("EventMxSystemChangeProject")) {
			ipList.setListData(MxSystem.getMxMcu().getPeripherals().stream().map(Peripheral::getInstanceName)
					.toArray(String[]::new));
		}
	}

	@Override
	public Object getSpecificTask(int iTypeTask, Object clParamTask) {
		switch (iTypeTask) {
		case 2:
			return selectionPanel;
		case 3:
			return modePanel;
		case 4:
			return pinOutPanel;
		case 5:
			return ipList.getSelectedValue();
		case 6:
			pinOutPanel.revalidate();
			return null;
		case 12:
			JMenuItem clearPinouts = new JMenuItem("Clear Pinouts");
			clearPinouts.addActionListener(e -> clearPinouts());
			return List.of(clearPinouts);
		default:
			return null;
		}
	}

	/**
	 * Shows the modes of the selected IP and hands its configuration panel to the view.
	 */
	private void ipSelected(String ip) {
		modePanel.removeAll();
		modePanel.revalidate();
		if (ip == null) {
			MxSystem.getMxSystem().firePropertyChange("EventGuiStatus", "NoIPSelected", null);
			return;
		}
		Peripheral periph = MxSystem.getMxMcu().getPeripherals().stream()
				.filter(p -> p.getInstanceName().equals(ip)).findFirst().get();
		for (Mode subperiph : periph.getModes()) {
			for (Mode mode : subperiph.getModesSet()) {
				modePanel.add(new JLabel(mode.getName()));
			}
		}
		JPanel configPanel = new JPanel(new GridLayout(0, 1));
		for (Signal signal : periph.getSignals()) {
			Pin pin = signal.getMappedPin();
			configPanel.add(new JLabel(signal.getName() + " : " + (pin == null ? "not mapped" : pin.getName())));
		}
		MxSystem.getMxSystem().firePropertyChange("EventGuiIPSelected", null, ip);
		MxSystem.getMxSystem().firePropertyChange("EventGuiStatus", "UpdatepanelConfig", configPanel);
	}

	/**
	 * Unmaps every signal, as an edit that can be undone.
	 */
	private void clearPinouts() {
		Map<Pin, List<Signal>> before = new HashMap<>(), cleared = new HashMap<>();
		for (Pin pin : MxSystem.getMxMcu().getPins()) {
			before.put(pin, List.copyOf(pin.getMappedSignals()));
			cleared.put(pin, List.of());
		}
		assign(cleared);
		MxSystem.getMxSystem().getUndoSupport().postEdit(new AbstractUndoableEdit() {
			@Override
			public void undo() {
				super.undo();
				assign(before);
			}

			@Override
			public void redo() {
				super.redo();
				assign(cleared);
			}
		});
	}

	private void assign(Map<Pin, List<Signal>> assignment) {
		assignment.forEach(Pin::setMappedSignals);
		pinOutPanel.loadConfig();
	}
}
