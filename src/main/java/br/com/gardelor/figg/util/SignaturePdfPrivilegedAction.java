package br.com.gardelor.figg.util;

import br.com.gardelor.figg.bean.PdfBean;
import br.com.gardelor.figg.bean.PrivateKeyAndCertChain;
import br.com.gardelor.figg.bean.Process;
import br.com.gardelor.figg.bean.ProcessPdf;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;

import java.io.FileOutputStream;
import java.security.PrivilegedAction;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class SignaturePdfPrivilegedAction implements PrivilegedAction<ProcessPdf> {

	private String alias;
	private PdfBean pdfBean;

	@Override
	public ProcessPdf run() {
		try {
			PrivateKeyAndCertChain privateKeyAndCertChain = SignatureUtil.getPrivateKeyAndCertChain(alias);
			PdfStamper stamper = PdfStamper.createSignature(new PdfReader(pdfBean.getDest()),
					new FileOutputStream(pdfBean.getDestSigned()), '\0');
			PdfSignatureAppearance appearance = stamper.getSignatureAppearance();
			appearance.setCrypto(privateKeyAndCertChain.getPrivateKey(), privateKeyAndCertChain.getCertificationChain(), null,
					PdfSignatureAppearance.WINCER_SIGNED);
			appearance.setReason(pdfBean.getReason());
			appearance.setLocation(pdfBean.getLocation());
			appearance.setSignDate(new Calendar.Builder().setInstant(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(pdfBean.getTime())).build());
			stamper.close();
			return new ProcessPdf(Process.SUCCESS, null);
		} catch (Exception e) {
			return new ProcessPdf(Process.ERROR, alias + ": " + e);
		}
	}
}
