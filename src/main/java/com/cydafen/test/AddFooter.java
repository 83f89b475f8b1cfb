/*
 * Builds a one-paragraph default footer that reads "Scripting Results Document – RTC#" followed by
 * RequiredProperties.RtcId, and attaches it to the shared TakeScreenshot.document through a newly
 * added section properties element.
 */
package com.cydafen.test;

import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHdrFtr;

public class AddFooter {

	public static void Addfooter(){
		// Add footer with text "Scripting Results Document – RTC#<RtcId>"
		
		
		CTP ctp = CTP.Factory.newInstance();
		CTR ctr = ctp.addNewR();
		// Adds an empty run-properties element, so the run takes default formatting.
		ctr.addNewRPr();
		CTText textt = ctr.addNewT();
		textt.setStringValue("Scripting Results Document – RTC#"+RequiredProperties.RtcId);
		XWPFParagraph codePara = new XWPFParagraph(ctp, TakeScreenshot.document);
		// createFooter takes an array of paragraphs, and here it holds just the single text
		// paragraph.
		XWPFParagraph paragraphs[] = new XWPFParagraph[1];
		paragraphs[0] = codePara;
		// The footer policy is bound to this new section properties element, which is appended to
		// the body on every call.
		CTSectPr sectPr = TakeScreenshot.document.getDocument().getBody().addNewSectPr();
		XWPFHeaderFooterPolicy headerFooterPolicy = new XWPFHeaderFooterPolicy(TakeScreenshot.document, sectPr);
		headerFooterPolicy.createFooter(STHdrFtr.DEFAULT, paragraphs);

	}
	
}
