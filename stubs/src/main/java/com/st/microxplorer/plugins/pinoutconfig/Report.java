// Stand-in for the host application: the PDF report of its "Pinout" plug-in.
package com.st.microxplorer.plugins.pinoutconfig;

import java.util.stream.Collectors;

import com.lowagie.text.Chapter;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.st.microxplorer.mcu.Pin;
import com.st.microxplorer.mcu.Signal;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.pinoutconfig.gui.PinOutPanel;

public class Report {
	/**
	 * Adds the chapter "Pinout Configuration", a table of the MCU's pins, to the document.
	 * @return the number of the next chapter
	 */
	public static int generatePdf(Document document, int chapterNb, PinOutPanel panel) {
		Chapter chapter = new Chapter(new Paragraph("Pinout Configuration"), chapterNb);
		PdfPTable table = new PdfPTable(4);
		for (String header : new String[] { "Pin Nb", "PINs", "FUNCTIONs", "LABELs" }) {
			table.addCell(header);
		}
		for (Pin pin : MxSystem.getMxMcu().getPins()) {
			table.addCell(pin.getPosition());
			table.addCell(pin.getName());
			table.addCell(pin.getMappedSignals().stream().map(Signal::getName).collect(Collectors.joining(" ")));
			table.addCell(pin.getPinLabel());
		}
		chapter.add(table);
		try {
			document.add(chapter);
		} catch (DocumentException e) {
			throw new IllegalStateException(e);
		}
		return chapterNb + 1;
	}
}
