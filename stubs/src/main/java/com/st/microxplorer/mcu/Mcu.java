// Stand-in for the host application: the current pin assignment of the MCU, built from a project
// file (a properties file: <pin>.Position, <pin>.Signal, <pin>.Mode, <pin>.GPIO_Label).
package com.st.microxplorer.mcu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class Mcu {
	private final List<Pin> pins = new ArrayList<>();
	private final List<Peripheral> peripherals;

	public Mcu(Properties project) {
		for (String key : project.stringPropertyNames()) {
			if (key.endsWith(".Position")) {
				String name = key.substring(0, key.length() - ".Position".length());
				pins.add(new Pin(name, project.getProperty(key), project.getProperty(name + ".Mode"),
						project.getProperty(name + ".GPIO_Label", "")));
			}
		}
		pins.sort(Comparator.comparingInt(pin -> Integer.parseInt(pin.getPosition())));
		// A signal belongs to the peripheral instance named by its name up to the first '_'
		Map<String, Peripheral> byInstance = new TreeMap<>();
		for (Pin pin : pins) {
			List<Signal> signals = new ArrayList<>();
			for (String signalName : project.getProperty(pin.getName() + ".Signal", "").split(" +")) {
				if (!signalName.isEmpty()) {
					Signal signal = new Signal(signalName);
					signals.add(signal);
					byInstance.computeIfAbsent(signalName.split("_")[0], Peripheral::new).addSignal(signal, pin.mode);
				}
			}
			pin.setMappedSignals(signals);
		}
		peripherals = new ArrayList<>(byInstance.values());
	}

	public List<Pin> getPins() {
		return pins;
	}

	public List<Peripheral> getPeripherals() {
		return peripherals;
	}

	/**
	 * The current pin assignment, in the project file format.
	 */
	public Properties toProperties() {
		Properties project = new Properties();
		for (Pin pin : pins) {
			project.setProperty(pin.getName() + ".Position", pin.getPosition());
			if (!pin.isFree()) {
				project.setProperty(pin.getName() + ".Signal",
						pin.getMappedSignals().stream().map(Signal::getName).collect(Collectors.joining(" ")));
				if (pin.mode != null) {
					project.setProperty(pin.getName() + ".Mode", pin.mode);
				}
			}
			if (!pin.getPinLabel().isEmpty()) {
				project.setProperty(pin.getName() + ".GPIO_Label", pin.getPinLabel());
			}
		}
		return project;
	}
}
