/*
 * Signs in to the web application, runs the SEAT.SCRIPT.TEST enquiry for the current
 * RequiredProperties.SSAid, and pages through the results, saving a PNG screenshot of each page
 * under screenshot/ and embedding it in TakeScreenshot.document. The static StilltoCOntinue flag
 * drives the paging loop and is reset at the start of each call. A failure to copy or embed a
 * picture is logged to ReadSsaIds.bw and does not stop the run. Afterwards the enquiry window is
 * closed and the driver moves to the first window handle.
 */
package com.cydafen.test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.openqa.selenium.By;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;

public class CaptureScriptDetails {
	
	public static boolean StilltoCOntinue=true;
	
	public static void main(String args) throws IOException
	{
		
		
		StilltoCOntinue=true;
		String currDir = System.getProperty("user.dir");
		TakeScreenshot.Driver.get(RequiredProperties.T24Url);
		TakeScreenshot.Driver.manage().timeouts().implicitlyWait(10, TimeUnit.SECONDS);
		
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).clear();
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.signOnNamexpath)).sendKeys(RequiredProperties.Username);
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).clear();
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.passwordxpath)).sendKeys(RequiredProperties.Password);
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.signinxpath)).click();
		// Gives the post-login page time to load, as TakeScreenshot does at each sign-in. Without
		// it the switch below can come before the page has its frame.
		try{
			Thread.sleep(5000);
		}
		catch(InterruptedException ex){}
		
		
		// The command line sits inside the page's first frame, so its xpaths only match after this
		// switch.
		TakeScreenshot.Driver.switchTo().frame(0);
		String command="ENQ SEAT.SCRIPT.TEST";
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).clear();
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.CommandLineXpath)).sendKeys(command);
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.CommandLineImage)).click();
	      
		String currentWindowHandle="";
		String windowTitle="";
			// Switch to the last opened window (the enquiry window)
			for (String winHandl : TakeScreenshot.Driver.getWindowHandles()) {
				TakeScreenshot.Driver.switchTo().window(winHandl);
				currentWindowHandle=winHandl;
				windowTitle=TakeScreenshot.Driver.switchTo().window(winHandl).getTitle();
			}
			TakeScreenshot.Driver.manage().window().maximize();
		TakeScreenshot.Driver.findElement(By.xpath("//*[@id='value:1:1:1']")).clear();
		TakeScreenshot.Driver.findElement(By.xpath("//*[@id='value:1:1:1']")).sendKeys(RequiredProperties.SSAid+"...");
		TakeScreenshot.Driver.findElement(By.xpath("//*[contains(text(),'Find')]")).click();
		// The result of this lookup is discarded; it serves as a wait of up to the 10-second
		// implicit timeout for the response to appear, and it throws if the response never does.
		TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.EnqResponse));
		TakeScreenshot.Driver.manage().window().maximize();
		String RecordText=TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.EnqHeader)).getText();
		// Skip paging when the enquiry returns no data
		if(!RecordText.contains("No data")){
		while(StilltoCOntinue){
		
			// Header ends with "<current> of <total>"
			RecordText=TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.EnqHeader)).getText();
			// For a header such as "Records 2 of 5", the last token "5" is the total and the
			// third-from-last token "2" is the current page; a non-numeric token throws
			// NumberFormatException.
			String[] NoofRec=RecordText.split(" ");
			int TotalRecords=Integer.parseInt(NoofRec[NoofRec.length-1]);
			int CurrentCount=Integer.parseInt(NoofRec[NoofRec.length-3]);
			if(StilltoCOntinue){
				try{
					// The one-second pause lets the page finish drawing before it is captured.
					Thread.sleep(1000);
				}
				catch(InterruptedException ex){}
				File screenshot = ((TakesScreenshot) TakeScreenshot.Driver).getScreenshotAs(OutputType.FILE);
		        
		        BufferedImage fullImg = null;
				try {
					fullImg = ImageIO.read(screenshot);
				} catch (IOException e1) {
				}
		        try {
					ImageIO.write(fullImg, "png", screenshot);
				} catch (IOException e) {
				}
		       
		        // Appending the page count to the SSAid gives each page its own file, so SSAid ABC
		        // on page 3 becomes ABC3.png.
		        File screenshotLocation = new File(currDir + "/screenshot/"+RequiredProperties.SSAid+CurrentCount+".png");
		        try {
                   FileUtils.copyFile(screenshot, screenshotLocation);
                   // addPictureData returns the relation id that createPicture uses to reference
                   // the stored image.
                   String blipId = TakeScreenshot.document.addPictureData(new FileInputStream(new File(currDir + "/screenshot/"+RequiredProperties.SSAid+CurrentCount+".png")), XWPFDocument.PICTURE_TYPE_PNG);
                   System.out.println(TakeScreenshot.document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG));
                   
                    TakeScreenshot.document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG);
                   TakeScreenshot.document.createPicture( blipId,  TakeScreenshot.document.getNextPicNameNumber(XWPFDocument.PICTURE_TYPE_PNG),500 , 500);
            
       } catch (Exception e) {
			System.out.println("Unable to capture SST enquiry");
			// The failure is written to the log writer shared with ReadSsaIds, and the loop goes
			// on to the paging check.
			ReadSsaIds.bw.newLine();
			ReadSsaIds.bw.write(new Date() + "- Unable to capture screenshot for SST enquiry : " + RequiredProperties.SSAid);
       } 
			}
			 // With "5 of 5" the loop stops; with "2 of 5" it clicks next, and the following pass
			 // reads the updated header.
			 if(TotalRecords>CurrentCount){
				 StilltoCOntinue=true;
				 TakeScreenshot.Driver.findElement(By.xpath(RequiredProperties.EnqNextPage)).click();
				}
				else{
					StilltoCOntinue=false;
				}
				}
		}

        currentWindowHandle="";
			// Leaves the driver on the last handle that the set yields, which is the window closed
			// below.
			for (String winHandl : TakeScreenshot.Driver.getWindowHandles()) {
				TakeScreenshot.Driver.switchTo().window(winHandl);
				currentWindowHandle=winHandl;
			}
			windowTitle=TakeScreenshot.Driver.switchTo().window(currentWindowHandle).getTitle();
			TakeScreenshot.Driver.close();
			// After close the driver has no current window, so it has to switch to a remaining
			// handle before any further command.
			TakeScreenshot.Driver.switchTo().window(TakeScreenshot.Driver.getWindowHandles().toArray()[0].toString());

	}

}
