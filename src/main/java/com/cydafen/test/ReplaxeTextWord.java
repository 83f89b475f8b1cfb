package com.cydafen.test;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public class ReplaxeTextWord {

	/**
	 * Replaces the template's placeholder <RtcId> in TakeScreenshot.document with the Defect ID.
	 */
	public static void main() {
		for (XWPFParagraph paragraph : TakeScreenshot.document.getParagraphs()) {
			for (XWPFRun run : paragraph.getRuns()) {
				String text = run.getText(0);
				if (text != null && text.contains("<RtcId>")) {
					run.setText(text.replace("<RtcId>", RequiredProperties.RtcId), 0);
				}
			}
		}
	}
}
