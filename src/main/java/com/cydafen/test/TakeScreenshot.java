/*
 * Drives a browser through a chain of screens that start from one SSA id, saves each screen as PNG
 * files under screenshot/, and appends the shots as captioned pictures to the Word report
 * Docs/<FileName>.docx. main opens the report or makes it from Config/Template.docx, signs in,
 * opens the SSA screen and reads its RF ids and SST suffixes. It then visits each SST, each
 * SEAT.RESULTS id built from an SST's function letters, each RF, and each FV and SSFO id found on
 * the RF screens. For every later visit it signs in again, enters an "<APP> S <id>" command, works
 * in the window that opens and closes that window before moving on. Settings come from static
 * fields of RequiredProperties. A failure inside an item's try block is logged to ReadSsaIds.bw
 * and the run moves to the next item.
 */
package com.cydafen.test;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.remote.DesiredCapabilities;

/**
 * Keeps the browser, the open report and the text-replacement flag as statics, so they carry over
 * from one call of main to the next within the same JVM.
 */
public class TakeScreenshot {

	/**
	 * Within main, set only in the firefox or chrome branch and quit near the end; a BrowserInfo
	 * value that matches neither leaves whatever it held before.
	 */
	public static WebDriver Driver;

	/**
	 * The report as loaded at the start of main; every caption, page break and picture is appended
	 * to this in-memory copy.
	 */
	public static CustomXWPFDocument document;
	/**
	 * Opened only for the write at the end of main, since opening it empties the .docx on disk. A
	 * run that fails before then leaves the report as it was.
	 */
	public static FileOutputStream fos;

	/**
	 * Static, so ReplaxeTextWord.main runs on the first call of main and once for each report
	 * copied from the template, however many SSA ids are processed.
	 */
	public static boolean UpDateRtcId = false;

	/**
	 * Takes a single String, so it is not a JVM entry point and is called by other code.
	 * Exceptions thrown outside the per-item try blocks, such as during the first sign-in, the SSA
	 * command or the suffix rows, propagate out of main and skip Driver.quit.
	 */
	@SuppressWarnings("resource")
	public static void main(String args) throws Exception {
		// Docs, Config, Server and screenshot are all resolved under the process's working
		// directory.
		String currDir = System.getProperty("user.dir");

		// Stored in RequiredProperties so the command, the file names and the log lines below all
		// use the same id.
		RequiredProperties.SSAid = args;

		// The report path is Docs/<FileName>.docx under the working directory.
		File f = new File(currDir + "/Docs/" + RequiredProperties.FileName + ".docx");
		// An existing readable report is extended; otherwise a fresh copy of the template becomes
		// the report.
		if (f.isFile() && f.canRead()) {
			FileInputStream in;
			// If opening the file fails despite the checks above, the template is copied over it
			// and its earlier content is discarded; unlike the else branch, no footer is added and
			// UpDateRtcId keeps its value.
			try {
				in = new FileInputStream(new File(currDir + "/Docs/" + RequiredProperties.FileName + ".docx"));
			} catch(Exception e) {
				FileUtils.copyFile(new File(currDir + "/Config/Template.docx"),
						new File(currDir + "/Docs/" + RequiredProperties.FileName + ".docx"));
				in = new FileInputStream(new File(currDir + "/Docs/" + RequiredProperties.FileName + ".docx"));
			}

			document = new CustomXWPFDocument(in);
		} else {
			// copyFile overwrites whatever is at the destination, so a file that exists but cannot
			// be read is replaced too.
			FileUtils.copyFile(new File(currDir + "/Config/Template.docx"),
					new File(currDir + "/Docs/" + RequiredProperties.FileName + ".docx"));

			// The copy is read back from its new place, so later edits go to the report and the
			// template is left untouched.
			InputStream in = new FileInputStream(
					new File(currDir + "/Docs/" + RequiredProperties.FileName + ".docx"));
			document = new CustomXWPFDocument(in);
			
			// Runs only for a report freshly copied from the template, after document has been
			// loaded from it.
			AddFooter.Addfooter();
			// Clearing the flag makes the ReplaxeTextWord step near the end run for this new
			// report, even when an earlier call of main set it.
			UpDateRtcId = false;
		}

		// An empty right-aligned paragraph goes after whatever the report already holds; the
		// captions and pictures below each get their own new paragraph.
		XWPFParagraph paragraph = document.createParagraph();
		paragraph.setAlignment(ParagraphAlignment.RIGHT);

		// Used only in the chrome branch.
		ChromeOptions options = new ChromeOptions();

		// The match is exact and case-sensitive, so a value like "Chrome" selects neither branch.
		if (RequiredProperties.BrowserInfo.equals("firefox")) {
			// The driver executables are taken from Server/ under the working directory.
			System.setProperty("webdriver.gecko.driver", currDir + "/Server/geckodriver.exe");
			DesiredCapabilities caps = DesiredCapabilities.firefox();
			// Marionette is the protocol geckodriver uses to drive Firefox.
			caps.setCapability("marionette", true);
			Driver = new FirefoxDriver(caps);
		} else if (RequiredProperties.BrowserInfo.equals("chrome")) {
			System.setProperty("webdriver.chrome.driver", currDir + "/Server/chromedriver.exe");
			DesiredCapabilities caps = DesiredCapabilities.chrome();
			options.addArguments("test-type");
			caps.setCapability("chromeOptions", options);
			Driver = new ChromeDriver(caps);
			
		}
		// With this wait, each findElement below polls for up to 10 seconds before throwing. A
		// findElements that matches nothing waits as long and then returns an empty list, so every
		// section a screen lacks adds that delay.
		Driver.manage().timeouts().implicitlyWait(10, TimeUnit.SECONDS);
		// The same URL and credentials are used for this sign-in and for the fresh sign-in before
		// each later item.
		Driver.get(RequiredProperties.T24Url);

		// Bank Login
		Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).clear();
		// Each field is cleared first, so any text already in it is replaced rather than added to.
		Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).sendKeys(RequiredProperties.Username);
		Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).clear();
		Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).sendKeys(RequiredProperties.Password);
		Driver.findElement(By.xpath(RequiredProperties.signinxpath)).click();
		// A fixed five-second pause, so the signed-in page and its frame are in place before the
		// frame(0) switch.
		Thread.sleep(5000);

		// switch to current frame
		Driver.switchTo().frame(0);

		//SSA
		String command = "SSA S " + RequiredProperties.SSAid;

		// The command line sits inside the first frame, so these lookups depend on the switch
		// above. Entering "SSA S <id>" and clicking the image opens the record in another window.
		Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).clear();
		Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).sendKeys(command);
		Driver.findElement(By.xpath(RequiredProperties.CommandLineImage)).click();
		String windowTitle = "";
		// to set focus on highlighted window
		for (String winHandl : Driver.getWindowHandles()) {
			// The loop runs over every handle, so focus ends on whichever one the set yields last,
			// which the code takes to be the window just opened.
			Driver.switchTo().window(winHandl);
			windowTitle = Driver.switchTo().window(winHandl).getTitle();

		}

		// The window is shrunk before the element position is read, so the height below is
		// measured at the size the screenshots are taken at.
		Driver.manage().window().setSize(new Dimension(550, 550));

		JavascriptExecutor js = (JavascriptExecutor) Driver;

		// The vertical position of the Department Code element stands in for the length of the
		// record, and it sets how many screens are shot.
		int Height = Driver.findElement(By.xpath(RequiredProperties.DepartmentCodeXpath)).getLocation()
				.getY();
		// Both operands are int, so the quotient is truncated before Math.ceil sees it: a y of 950
		// gives 950 / 400 = 2.
		int numberofdivisions = (int) Math.ceil(Height / 400);

		// Only the pictures depend on ssacapture. The RF ids and SST suffixes below are read from
		// the SSA window either way.
		if(RequiredProperties.ssacapture.equals("true"))
		{// Screen Capture Start//
		// The bound is <=, so the loop runs numberofdivisions + 1 times: with 2 it shoots passes
		// 0, 1 and 2 and scrolls after the first two.
		for (int i = 0; i <= numberofdivisions; i++) {
			try {
				// A failure anywhere in a pass is caught below and logged, and the loop goes on to
				// the next pass.
				File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
				// A pass's PNG is named screenshot/<SSA id>~<i>1.png, so pass 2 gives ~21.png.
				// copyFile overwrites a file of that name from an earlier run, and the true
				// argument keeps the source file's timestamp.
				FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + RequiredProperties.SSAid + "~" + i + ""+"1" + ".png"), true);
				document.createParagraph().createRun().setText("SSA - " + RequiredProperties.SSAid);
				// addPictureData only stores the image in the package and returns its relation id;
				// nothing shows in the body until createPicture below.
				String blipId = document.addPictureData(
						new FileInputStream(new File(
												currDir + "/screenshot/" + RequiredProperties.SSAid + "~" + i +""+"1"
														+ ".png")),
						XWPFDocument.PICTURE_TYPE_PNG);
				// Prints the next picture number to the console; the value passed to createPicture
				// comes from the last of the three calls.
				System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
				
				document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
				document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);

				// The test fails only on the final pass, so no scroll follows the last shot. The
				// page break also sits inside this block, so the last SSA picture is not followed
				// by one.
				int j = i + 1;
				if (j <= numberofdivisions) {
					Thread.sleep(2000);
					// Scrolling targets the element with id contract_screen_div. In Chrome the
					// pointer is moved onto it and clicked to give it focus before PAGE_DOWN;
					// other browsers get the key sent straight to the element.
					WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
					if(RequiredProperties.BrowserInfo.equals("chrome"))
					{
					Actions actions = new Actions(Driver);
					actions.moveToElement(scroll);
					actions.click();
					actions.sendKeys(Keys.PAGE_DOWN);
					actions.build().perform();
					}
					else
					{scroll.sendKeys(Keys.PAGE_DOWN);}
					// The two-second pauses before and after the scroll let the page settle before
					// the next shot.
					Thread.sleep(2000);
					document.createParagraph().createRun().addBreak(BreakType.PAGE);

				}
			} catch (Exception E) {
				// Writes a new line to the shared log ReadSsaIds.bw, stamped with the current
				// date, and the loop carries on.
				System.out.println("Unable to capture screenshot");
				ReadSsaIds.bw.newLine();
				ReadSsaIds.bw.write(new Date() + "- Unable to capture screenshot for SSA : " + RequiredProperties.SSAid);

				// Screen Capture End//
			}

		}}
		
		// Code for RF IDs
		
		List<String> rflist=new ArrayList<String>();
		try {
		// Each matched element's text becomes one RF id. No match leaves rflist empty; this catch
		// only prints and writes nothing to the log.
		List<WebElement> rows1 = Driver.findElements(By.xpath(RequiredProperties.RfIdXpath));
		Iterator<WebElement> iter1 = rows1.iterator();
		String rfnames[] = new String[rows1.size()];
		int kl = 0;
		while (kl < rfnames.length) {
			WebElement item = iter1.next();
			String label = item.getText(); // get the string of web element
			rflist.add(label);
			kl++;
		}
		
	}
	catch(Exception RFe) {
		System.out.println("No RF Available");
		
	}
	
		
		
	//Code for SST.ID	
		List<WebElement> rows = Driver.findElements(By.xpath(RequiredProperties.SuffixXpath));
		// Each suffix row's text is joined to the SSA id with a hyphen: id ABC and suffix 1 give
		// ABC-1, later opened as "SST S ABC-1".
		System.out.println("Total selected rows are " + rows.size());
		Iterator<WebElement> iter = rows.iterator();
		String names[] = new String[rows.size()];
		int j = 0;
		// names has one slot per matched row, so iter.next() is called exactly rows.size() times.
		while (j < names.length) {
			WebElement item = iter.next();
			String label = item.getText(); // get the string of web element
			String SstId = (RequiredProperties.SSAid) + "-" + label;
			System.out.println("Row label is " + SstId);
			names[j] = SstId;
			j++;
		}

		// The suffixes must be read before this point, because the SSA window is closed next and
		// its elements go with it.
		String childWin = "";
		// to set focus on highlighted window
		for (String winHandl : Driver.getWindowHandles()) {
			Driver.switchTo().window(winHandl);
			childWin = winHandl;

		}
		windowTitle = Driver.switchTo().window(childWin).getTitle();
		// close() ends only the focused SSA window; focus then moves to the first handle left in
		// the set.
		Driver.close();
		// Changing Window to Default Window
		Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);

		 // Filled during the SST visits with one SEAT.RESULTS id per function letter, and read by
		 // the loop that follows the SST loop.
		 List<String> SeatResultslist= new ArrayList<String>();
		 
		 // The SST windows are opened when either flag is set, because they supply the
		 // SEAT.RESULTS ids as well as the SST pictures. With both flags false, SeatResultslist
		 // stays empty and no SEAT.RESULTS window is opened.
		 if(RequiredProperties.sstcapture.equals("true") || RequiredProperties.srcapture.equals("true")) {
		for ( j = 0; j < names.length; j++) {
			try {
				// Each SST starts from a fresh load of the sign-on page in the remaining window,
				// followed by the same sign-in, frame switch and command entry as for the SSA.
				Driver.get(RequiredProperties.T24Url);
				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).clear();
				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).sendKeys(RequiredProperties.Username);
				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).clear();
				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).sendKeys(RequiredProperties.Password);
				Driver.findElement(By.xpath(RequiredProperties.signinxpath)).click();
				Thread.sleep(5000);
				// switch to current frame
				Driver.switchTo().frame(0);

					command = "SST S " + names[j];

				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).clear();
				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).sendKeys(command);
				Driver.findElement(By.xpath(RequiredProperties.CommandLineImage)).click();

				// to set focus on highlighted window
				for (String winHandl : Driver.getWindowHandles()) {
					Driver.switchTo().window(winHandl);
					windowTitle = Driver.switchTo().window(winHandl).getTitle();

				}
				
					Driver.manage().window().setSize(new Dimension(550, 550));
					
					List<WebElement> Function = Driver.findElements(By.xpath(RequiredProperties.FunctionXpath));
					Iterator<WebElement> iter1 = Function.iterator();
					// Only the first element matched by FunctionXpath is read. If nothing matches,
					// next() throws NoSuchElementException and the whole SST is logged as a
					// failure.
					WebElement FuncWebElement = iter1.next();
					String Functionn = FuncWebElement.getText(); 
					Functionn=Functionn.toUpperCase();
					
					// Each character of the upper-cased text becomes one id: SST ABC-1 with text
					// "ia" adds ABC-1-I and ABC-1-A. Any space in the text is added the same way.
					for(int functioni=0;functioni<Functionn.length();functioni++)
					{
						SeatResultslist.add(names[j]+"-"+Functionn.charAt(functioni));
					}
					
					
					 int Height1 = Driver.findElement(By.xpath(RequiredProperties.DepartmentCodeXpath)).getLocation()
							.getY();
					 // Here the step is 375, the loop uses <, and an END shot after it covers the
					 // rest: a y of 900 gives 900 / 375 = 2 paged shots plus the last one.
					 int numberofdivisions1 = (int) Math.ceil(Height1 / 375);

				if(RequiredProperties.sstcapture.equals("true")){
			for (int i = 0; i < numberofdivisions1; i++) {

				File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
				FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + names[j] + "~" + i +""+"1"+ ".png"), true);
				// Unlike the SSA pictures, each SST picture is preceded by a page break and then
				// its caption.
				document.createParagraph().createRun().addBreak(BreakType.PAGE);
				document.createParagraph().createRun().setText("SST.ID - " + names[j]);
				String blipId = document.addPictureData(
						new FileInputStream(new File(
												currDir + "/screenshot/" + names[j] + "~" + i + ""+"1"
														+ ".png")),
						XWPFDocument.PICTURE_TYPE_PNG);
				System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
				document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
				document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);

				int k = i + 1;
				// k = i + 1 cannot exceed numberofdivisions1 inside this loop, so a scroll follows
				// every paged shot, including the last.
				if (k <= numberofdivisions1) {
					Thread.sleep(2000);
					WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
					if(RequiredProperties.BrowserInfo.equals("chrome"))
					{
					Actions actions = new Actions(Driver);
					actions.moveToElement(scroll);
					actions.click();
					actions.sendKeys(Keys.PAGE_DOWN);
					actions.build().perform();
					}
					else
					{scroll.sendKeys(Keys.PAGE_DOWN);}
					Thread.sleep(2000);
				}
			}
			
			
			
			// After the paged shots the record is jumped to its end and shot once more as
			// ~last1.png, which catches the tail that the truncated division can leave out. When
			// the division gives 0, this is the only SST picture.
			WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
			if(RequiredProperties.BrowserInfo.equals("chrome"))
			{
			Actions actions = new Actions(Driver);
			actions.moveToElement(scroll);
			actions.click();
			actions.sendKeys(Keys.END);
			actions.build().perform();
			}
			else
			{scroll.sendKeys(Keys.END);}
			Thread.sleep(2000);
			
			File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
			FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + names[j] +"~last"+""+1+".png"), true);
			
			 document.createParagraph().createRun().addBreak(BreakType.PAGE);
	            document.createParagraph().createRun().setText("SST.ID - " + names[j]);
	            String blipId = document.addPictureData(new FileInputStream(new File(currDir + "/screenshot/" + names[j] +"~last"+""+1+".png")), XWPFDocument.PICTURE_TYPE_PNG);
	            System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
	           
	            document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
	            document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);	
			
			
			
			}
				// On success the SST window is the last handle again; it is closed and focus
				// returns to the first remaining handle before the next SST.
				for (String winHandl : Driver.getWindowHandles()) {
				Driver.switchTo().window(winHandl);
				childWin = winHandl;
				}
				windowTitle = Driver.switchTo().window(childWin).getTitle();
				Driver.close();
				// Changing Window to Default Window
				Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
				// Screen Capture End//
				}catch(Exception esst) {
					// Logs the SST id, then still closes the focused window and returns to the
					// first handle, so the next SST starts from the same state as after a success.
					System.out.println("Unable to capture sst");
					ReadSsaIds.bw.newLine();
					ReadSsaIds.bw.write(new Date() + "- Unable to capture screenshot for SST : " + names[j]);
					for (String winHandl : Driver.getWindowHandles()) {
					Driver.switchTo().window(winHandl);
					childWin = winHandl;
					}
					windowTitle = Driver.switchTo().window(childWin).getTitle();
					Driver.close();
					// Changing Window to Default Window
					Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
				}
				
				
				

		}}
		
		
		
		            // Runs for every collected id whether or not srcapture is set; without it,
		            // each SEAT.RESULTS window is opened and closed and nothing is added to the
		            // report.
		            for (int resultsj = 0; resultsj < SeatResultslist.size(); resultsj++) {
		            	try {
		    				Driver.get(RequiredProperties.T24Url);
		    				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).clear();
		    				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).sendKeys(RequiredProperties.Username);
		    				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).clear();
		    				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).sendKeys(RequiredProperties.Password);
		    				Driver.findElement(By.xpath(RequiredProperties.signinxpath)).click();
		    				Thread.sleep(5000);
		    				// switch to current frame
		    				Driver.switchTo().frame(0);

		    				// The id is an SST id plus one function letter, as in "SEAT.RESULTS S
		    				// ABC-1-I".
		    				command = "SEAT.RESULTS S " + SeatResultslist.get(resultsj);

		    				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).clear();
		    				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).sendKeys(command);
		    				Driver.findElement(By.xpath(RequiredProperties.CommandLineImage)).click();

		    				// to set focus on highlighted window
		    				for (String winHandl : Driver.getWindowHandles()) {
		    					Driver.switchTo().window(winHandl);
		    					windowTitle = Driver.switchTo().window(winHandl).getTitle();

		    				}

		    				
		    				Driver.manage().window().setSize(new Dimension(550, 550));
		    				// On this screen the Bank Date element, not Department Code, marks the
		    				// length of the content.
		    				int Height1 = Driver.findElement(By.xpath(RequiredProperties.BankDateXpath))
		    						.getLocation().getY();
		    				int numberofdivisions1 = (int) Math.ceil(Height1 / 375);
		    				
		    				// singlepagesr forces zero paged shots, so each SEAT.RESULTS id gets
		    				// only the END shot below.
		    				if(RequiredProperties.singlepagesr.equals("true")) {numberofdivisions1=0;}
		    				
		    				if (RequiredProperties.srcapture.equals("true")) {
			    				for (int i = 0; i < numberofdivisions1; i++) {

						File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
						// The PNG takes its name from the SEAT.RESULTS id, as in ABC-1-I~01.png
						// for pass 0.
						FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + SeatResultslist.get(resultsj) + "~" + i + ""+"1"+ ".png"),
								true);
						document.createParagraph().createRun().addBreak(BreakType.PAGE);
						document.createParagraph().createRun().setText("SEAT.RESULTS - " + SeatResultslist.get(resultsj));
						String blipId = document
								.addPictureData(
										new FileInputStream(
												new File(
														currDir + "/screenshot/" + SeatResultslist.get(resultsj) + "~" + i +""+"1"
																+ ".png")),
										XWPFDocument.PICTURE_TYPE_PNG);
						System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
						document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
						document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500,
								500);

						int k = i + 1;
						// As in the SST loop, this test always holds, so a scroll follows every
						// paged shot.
						if (k <= numberofdivisions1) {
							Thread.sleep(2000);
							WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
							if(RequiredProperties.BrowserInfo.equals("chrome"))
							{	
							Actions actions = new Actions(Driver);
							actions.moveToElement(scroll);
							actions.click();
							actions.sendKeys(Keys.PAGE_DOWN);
							actions.build().perform();
							}
							else
							{	scroll.sendKeys(Keys.PAGE_DOWN);}
							Thread.sleep(2000);
						}
					}
					
					
					
					// The END shot, saved as ~last1.png, is taken whenever srcapture is set, even
					// when singlepagesr left the loop above empty.
					WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
					if(RequiredProperties.BrowserInfo.equals("chrome"))
					{
					Actions actions = new Actions(Driver);
					actions.moveToElement(scroll);
					actions.click();
					actions.sendKeys(Keys.END);
					actions.build().perform();
					}
					else
					{scroll.sendKeys(Keys.END);}
					Thread.sleep(2000);
					
					File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
					FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + SeatResultslist.get(resultsj) +"~last"+""+1+".png"), true);
					
					 document.createParagraph().createRun().addBreak(BreakType.PAGE);
			            document.createParagraph().createRun().setText("SEAT.RESULTS - " + SeatResultslist.get(resultsj));
			            String blipId = document.addPictureData(new FileInputStream(new File(currDir + "/screenshot/" + SeatResultslist.get(resultsj) +"~last"+""+1+".png")), XWPFDocument.PICTURE_TYPE_PNG);
			            System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
			           
			            document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
			            document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);	
					
					
					
					}
						for (String winHandl : Driver.getWindowHandles()) {
						Driver.switchTo().window(winHandl);
						childWin = winHandl;
						}
						windowTitle = Driver.switchTo().window(childWin).getTitle();
						Driver.close();
						// Changing Window to Default Window
						Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
						// Screen Capture End//
						} catch (Exception ESR) {
							// A failed id is logged under "SR", and its window is closed the same
							// way as for a failed SST.
							System.out.println("unable to capture seat results ");
							ReadSsaIds.bw.newLine();
							ReadSsaIds.bw.write(new Date() + "- Unable to capture screenshot for SR : " + SeatResultslist.get(resultsj));
							for (String winHandl : Driver.getWindowHandles()) {
							Driver.switchTo().window(winHandl);
							childWin = winHandl;
							}
							windowTitle = Driver.switchTo().window(childWin).getTitle();
							Driver.close();
							// Changing Window to Default Window
							Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
						}
					

		            }// seat.results for loop ends
					
		            // Collect the FV and SSFO ids named on every RF screen; the contains checks
		            // below keep each id once, in the order it was first seen.
		            List<String> fvlist=new ArrayList<String>();
		            List<String> ssfolist=new ArrayList<String>();
		            
		            
		            // The RF screens are opened whatever rfcapture says, because the FV and SSFO
		            // ids come from them; rfcapture only decides whether they are pictured.
		            for (int kl = 0; kl < rflist.size(); kl++) {
		            	try {
		    				Driver.get(RequiredProperties.T24Url);
		    				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).clear();
		    				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).sendKeys(RequiredProperties.Username);
		    				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).clear();
		    				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).sendKeys(RequiredProperties.Password);
		    				Driver.findElement(By.xpath(RequiredProperties.signinxpath)).click();
		    				Thread.sleep(5000);
		    				// switch to current frame
		    				Driver.switchTo().frame(0);

	    					command = "RF S " + rflist.get(kl);

		    				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).clear();
		    				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).sendKeys(command);
		    				Driver.findElement(By.xpath(RequiredProperties.CommandLineImage)).click();

		    				// to set focus on highlighted window
		    				for (String winHandl : Driver.getWindowHandles()) {
		    					Driver.switchTo().window(winHandl);
		    					windowTitle = Driver.switchTo().window(winHandl).getTitle();

		    				}

		    				
		    				Driver.manage().window().setSize(new Dimension(550, 550));
		    				int Height1 = Driver.findElement(By.xpath(RequiredProperties.DepartmentCodeXpath))
		    						.getLocation().getY();
		    				// The RF step is 400, as for the SSA, with the < bound and a trailing
		    				// END shot, as for the SST.
		    				int numberofdivisions1 = (int) Math.ceil(Height1 / 400);
		    				
		    				if (RequiredProperties.rfcapture.equals("true")) {
		    				
		    				for (int i = 0; i < numberofdivisions1; i++) {

						File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
						FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + rflist.get(kl)+ "~" + i + ""+"1"+ ".png"),
								true);
						document.createParagraph().createRun().addBreak(BreakType.PAGE);
						document.createParagraph().createRun().setText("RF - " + rflist.get(kl));
						String blipId = document
								.addPictureData(
										new FileInputStream(
												new File(
														currDir + "/screenshot/" + rflist.get(kl)+ "~" + i +""+"1"
																+ ".png")),
										XWPFDocument.PICTURE_TYPE_PNG);
						System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
						document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
						document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500,
								500);

						int k = i + 1;
						if (k <= numberofdivisions1) {
							Thread.sleep(2000);
							WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
							if(RequiredProperties.BrowserInfo.equals("chrome"))
							{	
							Actions actions = new Actions(Driver);
							actions.moveToElement(scroll);
							actions.click();
							actions.sendKeys(Keys.PAGE_DOWN);
							actions.build().perform();
							}
							else
							{	scroll.sendKeys(Keys.PAGE_DOWN);}
							Thread.sleep(2000);
						}
					}
					
					
					
					WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
					if(RequiredProperties.BrowserInfo.equals("chrome"))
					{
					Actions actions = new Actions(Driver);
					actions.moveToElement(scroll);
					actions.click();
					actions.sendKeys(Keys.END);
					actions.build().perform();
					}
					else
					{scroll.sendKeys(Keys.END);}
					Thread.sleep(2000);
					
					File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
					FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + rflist.get(kl) +"~last"+""+1+".png"), true);
					
					 document.createParagraph().createRun().addBreak(BreakType.PAGE);
			            document.createParagraph().createRun().setText("RF - " + rflist.get(kl));
			            String blipId = document.addPictureData(new FileInputStream(new File(currDir + "/screenshot/" + rflist.get(kl) +"~last"+""+1+".png")), XWPFDocument.PICTURE_TYPE_PNG);
			            System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
			           
			            document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
			            document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);	
					
					
					
				}
		    				// FV and SSFO reading each sit in their own try, so a failure in one
		    				// is logged and the other still runs, and the RF window is still
		    				// closed afterwards.
		    				try {	
		    				List<WebElement> rows2 = Driver.findElements(By.xpath(RequiredProperties.FvXpath));
		    				Iterator<WebElement> iter2 = rows2.iterator();
		    				System.out.println(rows2.size());
		    				String fvnames[] = new String[rows2.size()];
		    				
		    				for(int m=0;m<fvnames.length;m++) {
		    					WebElement item = iter2.next();
		    					String label = item.getText(); // get the string of web element
		    					fvnames[m]=label;
		    					// A label already in the list is skipped, so an FV named by
		    					// several RFs is visited only once below.
		    					if(!fvlist.contains(label))
		    					fvlist.add(label);
		    				
		    				}
		    				
		    				}catch(Exception E){
		    					// The log line names the RF being read, not an FV id.
		    					System.out.println("Unable to Find any FV");
		    					ReadSsaIds.bw.newLine();
		    					ReadSsaIds.bw.write(new Date() + "- Unable to Find FV in RF : " + rflist.get(kl));
		    				}
		    				
		    				try {
			    				// The same collection as for FV, using SsfoXpath and ssfolist.
			    				List<WebElement> rows3 = Driver.findElements(By.xpath(RequiredProperties.SsfoXpath));
			    				Iterator<WebElement> iter3 = rows3.iterator();
			    				String ssfonames[] = new String[rows3.size()];
			    				
			    				for(int n=0;n<ssfonames.length;n++) {
			    					WebElement item = iter3.next();
			    					String label = item.getText(); // get the string of web element
			    					ssfonames[n]=label;
			    					if(!ssfolist.contains(label))
			    					ssfolist.add(label);
			    				}
		    				}catch (Exception E1){
		    					System.out.println("Unable to Find any SSFO");
		    					ReadSsaIds.bw.newLine();
		    					ReadSsaIds.bw.write(new Date() + "- Unable to Find SSFO in RF : " + rflist.get(kl));
		    				}
						// The window is closed only after both lists are read, because the FV and
						// SSFO elements belong to this RF window.
						for (String winHandl : Driver.getWindowHandles()) {
						Driver.switchTo().window(winHandl);
						childWin = winHandl;
						}
						windowTitle = Driver.switchTo().window(childWin).getTitle();
						Driver.close();
						// Changing Window to Default Window
						Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
						// Screen Capture End//
						} catch (Exception erf) {
							// A failure before or during the RF capture skips both FV and SSFO
							// reading for that RF, so ids it would have added are never visited.
							System.out.println("Unable to read RF");
							ReadSsaIds.bw.newLine();
							ReadSsaIds.bw.write(new Date() + "- Unable to Capture and Read RF : " + rflist.get(kl));
							for (String winHandl : Driver.getWindowHandles()) {
							Driver.switchTo().window(winHandl);
							childWin = winHandl;
							}
							windowTitle = Driver.switchTo().window(childWin).getTitle();
							Driver.close();
							// Changing Window to Default Window
							Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
						}
					

		            }// RF for loop ends

		          // The FVs are opened only after every RF is done, in the order they were first
		          // seen.
		          for(int p=0;p<fvlist.size();p++) {

		            	try {
		        				System.out.println(fvlist.get(p));
		        				Driver.get(RequiredProperties.T24Url);
			    				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).clear();
			    				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).sendKeys(RequiredProperties.Username);
			    				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).clear();
			    				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).sendKeys(RequiredProperties.Password);
			    				Driver.findElement(By.xpath(RequiredProperties.signinxpath)).click();
			    				Thread.sleep(5000);
			    				// switch to current frame
			    				Driver.switchTo().frame(0);

		    					command = "FV S " + fvlist.get(p);

			    				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).clear();
			    				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).sendKeys(command);
			    				Driver.findElement(By.xpath(RequiredProperties.CommandLineImage)).click();

			    				// to set focus on highlighted window
			    				for (String winHandl : Driver.getWindowHandles()) {
			    					Driver.switchTo().window(winHandl);
			    					windowTitle = Driver.switchTo().window(winHandl).getTitle();

			    				}

			    				
			    				Driver.manage().window().setSize(new Dimension(550, 550));
			    				int Height3 = Driver.findElement(By.xpath(RequiredProperties.DepartmentCodeXpath))
			    						.getLocation().getY();
			    				// Step 375 with the < bound and the trailing END shot, as for the
			    				// SST.
			    				int numberofdivisions3 = (int) Math.ceil(Height3 / 375);
			    				
			    				if (RequiredProperties.fvcapture.equals("true")) {
				    				
			    				for (int i = 0; i < numberofdivisions3; i++) {

						File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
						// An asterisk in the FV id becomes an underscore in the file path only;
						// the caption keeps the id as it was read.
						String Replaced=fvlist.get(p).replace("*", "_");
						FileUtils.copyFile(screen, new File(currDir + "/screenshot/" +  Replaced+ "~" + i+""+"1" + ".png"), true);
						
						// addPictureData does not insert anything into the body, so storing the
						// image before adding the break and caption leaves them in the same order
						// as in the other loops.
						String blipId = document
								.addPictureData(
										new FileInputStream(
												new File(
														currDir + "/screenshot/" + Replaced+ "~" + i +""+"1"
																+ ".png")),
										XWPFDocument.PICTURE_TYPE_PNG);
						
						document.createParagraph().createRun().addBreak(BreakType.PAGE);
						document.createParagraph().createRun().setText("FV - " + fvlist.get(p));
						
						System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
						document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
						document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);
						
						int k = i + 1;
						if (k <= numberofdivisions3) {
							Thread.sleep(2000);
							WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
							if(RequiredProperties.BrowserInfo.equals("chrome"))
							{	
							Actions actions = new Actions(Driver);
							actions.moveToElement(scroll);
							actions.click();
							actions.sendKeys(Keys.PAGE_DOWN);
							actions.build().perform();
							}
							else
							{	scroll.sendKeys(Keys.PAGE_DOWN);}
							Thread.sleep(2000);
						}
					}
					
					
					
					// Whenever fvcapture is set, the END jump and last shot follow, as in the SST
					// loop.
					WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
					if(RequiredProperties.BrowserInfo.equals("chrome"))
					{
					Actions actions = new Actions(Driver);
					actions.moveToElement(scroll);
					actions.click();
					actions.sendKeys(Keys.END);
					actions.build().perform();
					}
					else
					{scroll.sendKeys(Keys.END);}
					Thread.sleep(2000);
					
					File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
					String Replaced=fvlist.get(p).replace("*", "_");
					FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + Replaced +"~last"+""+1+".png"), true);
					
					String blipId = document.addPictureData(new FileInputStream(new File(currDir + "/screenshot/" + Replaced +"~last"+""+1+".png")), XWPFDocument.PICTURE_TYPE_PNG);
			        document.createParagraph().createRun().addBreak(BreakType.PAGE);
			        document.createParagraph().createRun().setText("FV - " + fvlist.get(p));
			        System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
			        document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
			        document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);	
					
			    			}
			    				
						for (String winHandl : Driver.getWindowHandles()) {
						Driver.switchTo().window(winHandl);
						childWin = winHandl;
						}
						windowTitle = Driver.switchTo().window(childWin).getTitle();
						Driver.close();
						// Changing Window to Default Window
						Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
						// Screen Capture End// 
		            
		            	}catch(Exception efv) {
		            		// The log line uses the FV id as read, asterisk included.
		            		System.out.println("uable to read FV");
		            		ReadSsaIds.bw.newLine();
							ReadSsaIds.bw.write(new Date() + "- Unable to Capture FV Screenshot : " + fvlist.get(p));
							for (String winHandl : Driver.getWindowHandles()) {
							Driver.switchTo().window(winHandl);
							childWin = winHandl;
							}
							windowTitle = Driver.switchTo().window(childWin).getTitle();
							Driver.close();
							// Changing Window to Default Window
							Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
		            	}
		            	
		            }// FV for loop ends
		          
		          
		          // The SSFO ids are visited last, after every FV.
		          for(int q=0;q<ssfolist.size();q++) {

			            	try {
			        			System.out.println(ssfolist.get(q));

			            		Driver.get(RequiredProperties.T24Url);
				    				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).clear();
				    				Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).sendKeys(RequiredProperties.Username);
				    				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).clear();
				    				Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).sendKeys(RequiredProperties.Password);
				    				Driver.findElement(By.xpath(RequiredProperties.signinxpath)).click();
				    				Thread.sleep(5000);
				    				// switch to current frame
				    				Driver.switchTo().frame(0);

			    					// Unlike FV ids, SSFO ids go into the file names below
			    					// unchanged.
			    					command = "SSFO S " + ssfolist.get(q);

				    				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).clear();
				    				Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).sendKeys(command);
				    				Driver.findElement(By.xpath(RequiredProperties.CommandLineImage)).click();

				    				// to set focus on highlighted window
				    				for (String winHandl : Driver.getWindowHandles()) {
				    					Driver.switchTo().window(winHandl);
				    					windowTitle = Driver.switchTo().window(winHandl).getTitle();

				    				}

				    				
				    				Driver.manage().window().setSize(new Dimension(550, 550));
				    				int Height3 = Driver.findElement(By.xpath(RequiredProperties.DepartmentCodeXpath))
				    						.getLocation().getY();
				    				// The step is 375, as for FV, but the loop below uses <=,
				    				// giving one more paged shot: a y of 800 gives 2, so shots 0,
				    				// 1 and 2, with scrolls after the first two, then the END
				    				// shot.
				    				int numberofdivisions3 = (int) Math.ceil(Height3 / 375);
				    				
				    				if (RequiredProperties.ssfocapture.equals("true")) {
					    				
				    				for (int i = 0; i <= numberofdivisions3; i++) {

							File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
							FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + ssfolist.get(q) + "~" + i +""+"1"+ ".png"),
									true);
							
							document.createParagraph().createRun().addBreak(BreakType.PAGE);
							document.createParagraph().createRun().setText("SSFO - " + ssfolist.get(q));
							
							String blipId = document
									.addPictureData(
											new FileInputStream(
													new File(
															currDir + "/screenshot/" + ssfolist.get(q)+ "~" + i +""+"1"
																	+ ".png")),
											XWPFDocument.PICTURE_TYPE_PNG);
							
							System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
							document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
							document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);
							
							
							int k = i + 1;
							// Fails only on the final pass, so no scroll follows the last paged
							// shot.
							if (k <= numberofdivisions3) {
								Thread.sleep(2000);
								WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
								if(RequiredProperties.BrowserInfo.equals("chrome"))
								{	
								Actions actions = new Actions(Driver);
								actions.moveToElement(scroll);
								actions.click();
								actions.sendKeys(Keys.PAGE_DOWN);
								actions.build().perform();
								}
								else
								{	scroll.sendKeys(Keys.PAGE_DOWN);}
								Thread.sleep(2000);
							}
						}
						
						
						
						// The END jump and last shot still follow, so the bottom of the page is
						// shot again after the final paged view.
						WebElement scroll = Driver.findElement(By.id("contract_screen_div"));
						if(RequiredProperties.BrowserInfo.equals("chrome"))
						{
						Actions actions = new Actions(Driver);
						actions.moveToElement(scroll);
						actions.click();
						actions.sendKeys(Keys.END);
						actions.build().perform();
						}
						else
						{scroll.sendKeys(Keys.END);}
						Thread.sleep(2000);
						
						File screen = ((TakesScreenshot) Driver).getScreenshotAs(OutputType.FILE);
						FileUtils.copyFile(screen, new File(currDir + "/screenshot/" + ssfolist.get(q) +"~last"+""+1+".png"), true);
						
				        document.createParagraph().createRun().addBreak(BreakType.PAGE);
				        document.createParagraph().createRun().setText("SSFO - " + ssfolist.get(q));
						String blipId = document.addPictureData(new FileInputStream(new File(currDir + "/screenshot/" + ssfolist.get(q) +"~last"+""+1+".png")), XWPFDocument.PICTURE_TYPE_PNG);
				        System.out.println(document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
				        document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
				        document.createPicture(blipId, document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG), 500, 500);	
						
				            			}
				    				
			
				// Closes the SSFO window so the next id, or the steps after this loop, start from
				// the first remaining window.
				for (String winHandl : Driver.getWindowHandles()) {
				Driver.switchTo().window(winHandl);
				childWin = winHandl;
				}
				windowTitle = Driver.switchTo().window(childWin).getTitle();
				Driver.close();
				// Changing Window to Default Window
				Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
				// Screen Capture End// 
			            
			            	}catch(Exception essfo) {
	            		System.out.println("Unable to read SSFO");
	            		ReadSsaIds.bw.newLine();
						ReadSsaIds.bw.write(new Date() + "- Unable to Capture SSFO Screenshot : " + ssfolist.get(q));
						for (String winHandl : Driver.getWindowHandles()) {
						Driver.switchTo().window(winHandl);
						childWin = winHandl;
						}
						windowTitle = Driver.switchTo().window(childWin).getTitle();
						Driver.close();
						// Changing Window to Default Window
						Driver.switchTo().window((String) Driver.getWindowHandles().toArray()[0]);
			            		}
		            
			            		}
		
		// Gets the same SSA id and runs while the browser is still open, before quit.
		if (RequiredProperties.SstEnquiry.equals("true")) {
			CaptureScriptDetails.main(RequiredProperties.SSAid);
		}

		// Ends the browser session and every window it still holds.
		Driver.quit();

		// Runs once for each new report and always before it is written.
		if (!UpDateRtcId) {
			ReplaxeTextWord.main();
			UpDateRtcId = true;
		}

		fos = new FileOutputStream(new File(currDir + "/Docs/" + RequiredProperties.FileName + ".docx"));
		// Serialises the whole in-memory document, including anything read in from an existing
		// report, so the file is rewritten rather than added to.
		document.write(fos);
		fos.flush();
		fos.close();
		// The document is closed last, after its content has been written and the stream closed.
		document.close();
		

	}
	

}
