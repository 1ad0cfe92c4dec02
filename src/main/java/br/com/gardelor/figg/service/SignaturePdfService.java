/*
 * Owns the PdfBean shared with the applet and runs download and signing as privileged actions.
 * Failures are appended to errorMessage instead of being thrown. downloadFile fills the bean's
 * dest and destSigned paths, and signing receives the same bean, so the download has to succeed
 * first.
 */
package br.com.gardelor.figg.service;

import br.com.gardelor.figg.bean.DownloadBean;
import br.com.gardelor.figg.bean.PdfBean;
import br.com.gardelor.figg.bean.Process;
import br.com.gardelor.figg.bean.ProcessPdf;
import br.com.gardelor.figg.util.DownloadPrivilegedAction;
import br.com.gardelor.figg.util.SignaturePdfPrivilegedAction;
import br.com.gardelor.figg.util.Util;

import java.security.AccessController;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@EqualsAndHashCode
public class SignaturePdfService {

	/*
	 * Informações para montar o nome e local de origem e destino do arquivo.
	 */
	private PdfBean pdfBean;
	@Setter
	private String mycookies;
	/**
	 * Exposed through the Lombok getter; appended to on each failure and never reset.
	 */
	private StringBuilder errorMessage = new StringBuilder();



	public SignaturePdfService(PdfBean pdfBean) {
		this.pdfBean = pdfBean;
	}

	/**
	 * Faz o download do arquivo.
	 */
	public void downloadFile() {
		DownloadBean srcDest = AccessController.doPrivileged(new DownloadPrivilegedAction(this.pdfBean.getSrc(), this.mycookies));
		// On error, dest and destSigned keep their previous values, which are null before any
		// successful download.
		if (srcDest.getProcess() == Process.ERROR) {
			errorMessage.append(srcDest.getErrorMessage());
		} else {
			this.pdfBean.setDest(srcDest.getFileSrc());
			// The signed path is derived from the downloaded path by Util.changeNameFile with the
			// tag "Signed".
			this.pdfBean.setDestSigned(Util.changeNameFile(srcDest.getFileSrc(), "Signed"));
		}
	}

	/**
	 * Realiza a assinatura do arquivo.
	 * 
	 * @param alias
	 *            do certificado.
	 */
	public void signatureFile(String alias) {

		ProcessPdf processPdf = AccessController.doPrivileged(new SignaturePdfPrivilegedAction(alias, this.pdfBean));
		if (processPdf.getProcess() == Process.ERROR) {
			this.errorMessage.append(processPdf.getErrorMessage());
		}

	}

	



}
