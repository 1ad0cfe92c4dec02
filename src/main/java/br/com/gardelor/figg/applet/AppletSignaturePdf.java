/*
 * Java applet that page JavaScript calls to download a PDF, sign it with an installed ICP-Brasil
 * certificate, upload the signed copy and delete local copies. init lists certificates as JSON and
 * builds the shared PdfBean from the applet parameters reason, time and location. The bean's dest
 * and destSigned are set only by a successful downloadFile, so it must run before signatureFile,
 * getPath, the one-argument uploadFile and deletefile. Failures are not thrown; service and upload
 * messages are gathered and read back through error().
 */
package br.com.gardelor.figg.applet;

import br.com.gardelor.figg.bean.PdfBean;
import br.com.gardelor.figg.bean.Process;
import br.com.gardelor.figg.bean.ProcessUpload;
import br.com.gardelor.figg.service.AliasService;
import br.com.gardelor.figg.service.DeleteFileService;
import br.com.gardelor.figg.service.SignaturePdfService;
import br.com.gardelor.figg.service.UploadService;

import com.google.gson.Gson;

import javax.swing.JApplet;

import netscape.javascript.JSObject;

public class AppletSignaturePdf extends JApplet {

	private static final long serialVersionUID = 1L;

	private SignaturePdfService signaturePdfService;
	private AliasService aliasService;
	private UploadService uploadService;
	private String aliases;
	/**
	 * Only appended to and never cleared, so it holds every upload error since init.
	 */
	private StringBuilder errorMessage = new StringBuilder();

	public void init() {
		
		this.aliasService = new AliasService();
		this.uploadService = new UploadService();
		Gson gson = new Gson();
		// Computed once at init; if listing failed this is the JSON of an empty list, and the
		// cause shows up in error().
		this.aliases = gson.toJson(aliasService.getCertificates());

		PdfBean pdfBean = new PdfBean();
		pdfBean.setReason(this.getParameter("reason"));
		pdfBean.setTime(this.getParameter("time"));
		pdfBean.setLocation(this.getParameter("location"));
		
		this.signaturePdfService = new SignaturePdfService(pdfBean);

	}

	public void downloadFile(String src) {
		this.signaturePdfService.getPdfBean().setSrc(src);
		// Cookies are read again on each download so the request carries the page's current
		// session.
		this.signaturePdfService.setMycookies(this.getCookie());
		this.signaturePdfService.downloadFile();
	}

	public void signatureFile(String alias) {
		this.signaturePdfService.signatureFile(alias);
	}

	public String getPath() {
		return this.signaturePdfService.getPdfBean().getDestSigned();
	}

	public String uploadFile(String requestURL, String pathname) {

		ProcessUpload processUpload = this.uploadService.uploadFile(requestURL, pathname, this.getCookie());
		if (processUpload.getProcess() == Process.ERROR) {
			this.errorMessage.append(processUpload.getErrorMessage());
		}

		return processUpload.getProcess().toString();
	}

	/**
	 * Uploads the signed path from the last successful download.
	 */
	public String uploadFile(String requestURL) {
		ProcessUpload processUpload = this.uploadService.uploadFile(requestURL,
				this.signaturePdfService.getPdfBean().getDestSigned(), this.getCookie());
		if (processUpload.getProcess() == Process.ERROR) {
			this.errorMessage.append(processUpload.getErrorMessage());
		}

		return processUpload.getProcess().toString();
	}

	/**
	 * Reads document.cookie through the browser's JavaScript bridge; any failure yields
	 * "nocookie=0", so callers always get a non-null cookie string.
	 */
	private String getCookie() {
		String mycookies;
		try {
			JSObject win = JSObject.getWindow(this);
			JSObject doc = (JSObject) win.getMember("document");
			mycookies = (String) doc.getMember("cookie");
		} catch (Exception ex) {
			mycookies = "nocookie=0";
		}
		return mycookies;
	}

	public String error() {

		// Both service messages are appended on every call, so calling error() again repeats them.
		if (this.aliasService.getErrorMessage() != null) {
			this.errorMessage.append(this.aliasService.getErrorMessage());
		}
		this.errorMessage.append(this.signaturePdfService.getErrorMessage() != null
				? this.signaturePdfService.getErrorMessage() : "");
		return this.errorMessage.toString();
	}

	public String getAlias() {
		return this.aliases;
	}

	public boolean deletefile() {
		DeleteFileService deleteFileService = new DeleteFileService();
		return deleteFileService.deletaArquivos(this.signaturePdfService.getPdfBean());
	}

	public void destroy() {
		// Ending the JVM here stops the applet's whole Java process, not just this instance.
		System.exit(0);
	}
}
