package br.com.gardelor.figg.applet;

import static org.junit.Assert.*;

import com.lowagie.text.pdf.PdfPKCS7;
import com.lowagie.text.pdf.PdfReader;

import host.AppletHost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppletSignaturePdfTest {

	static final String STORE = "src/test/resources/my.p12", PDF = "src/test/resources/a.pdf";
	static String url;

	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("windows-my", STORE);
		System.setProperty("windows-my.password", "changeit");
		url = AppletHost.start(PDF);
	}

	static AppletSignaturePdf signed() {
		AppletSignaturePdf applet = AppletHost.applet("Motivo", "Local", "2026/12/11 10:30:00");
		applet.downloadFile(url);
		applet.signatureFile("fulano");
		return applet;
	}

	static byte[] bytes(String path) throws Exception {
		return Files.readAllBytes(Paths.get(path));
	}

	@Test
	public void listsIcpBrasilCertificates() {
		assertEquals("[{\"alias\":\"fulano\",\"notAfter\":\"2036/12/08\"}]", signed().getAlias());
	}

	@Test
	public void downloadsWithCookies() throws Exception {
		assertArrayEquals(bytes(PDF), bytes(signed().getPath().replace("Signed.pdf", ".pdf")));
		assertEquals("JSESSIONID=host", AppletHost.cookie);
	}

	@Test
	public void signs() throws Exception {
		PdfPKCS7 pkcs7 = new PdfReader(signed().getPath()).getAcroFields().verifySignature("Signature1");
		assertTrue(pkcs7.verify());
		assertEquals("Motivo Local 2026-12-11 10:30:00", pkcs7.getReason() + " " + pkcs7.getLocation() + String.format(" %tF %<tT", pkcs7.getSignDate()));
	}

	@Test
	public void uploadsTheSignedOrTheNamedFile() throws Exception {
		AppletSignaturePdf applet = signed();
		AppletHost.cookie = null;
		assertEquals("SUCCESS", applet.uploadFile(url));
		assertArrayEquals(bytes(applet.getPath()), AppletHost.uploaded);
		assertEquals("JSESSIONID=host", AppletHost.cookie);
		assertEquals("SUCCESS", applet.uploadFile(url, applet.getPath().replace("Signed", "")));
		assertArrayEquals(bytes(PDF), AppletHost.uploaded);
	}

	@Test
	public void reportsWhatWentWrong() {
		System.setProperty("windows-my", "x.p12");
		AppletSignaturePdf applet = signed();
		System.setProperty("windows-my", STORE);
		applet.downloadFile("file:" + PDF);
		assertEquals("ERROR", applet.uploadFile(url, STORE));
		assertTrue(applet.error().matches(STORE + ": .*x.p12 .*fulano: .*x.p12.*" + PDF + ": .*"));
	}

	@Test
	public void deletesBothFiles() {
		AppletSignaturePdf applet = signed();
		assertTrue(applet.deletefile());
		assertFalse(new File(applet.getPath()).exists() || new File(applet.getPath().replace("Signed", "")).exists());
	}

	@Test(timeout = 60000)
	public void destroyEndsTheHostJvm() throws Exception {
		assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "--limit-modules", "java.se,jdk.httpserver", "-cp",
				System.getProperty("java.class.path"), "host.AppletHost", PDF, "fulano").start().waitFor());
	}
}
