package br.com.gardelor.figg.util;

import br.com.gardelor.figg.bean.InfoCertificate;
import br.com.gardelor.figg.bean.PrivateKeyAndCertChain;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SignatureUtil {

	public static List<InfoCertificate> listCertInstall() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("Windows-MY");
		keyStore.load(null, null);
		List<InfoCertificate> certificates = new ArrayList<>();
		for (String alias : Collections.list(keyStore.aliases())) {
			X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
			certificates.add(new InfoCertificate(alias, certificate.getNotAfter(),
					("," + certificate.getSubjectX500Principal().getName() + ",").contains(",O=ICP-Brasil,")));
		}
		return certificates;
	}

	public static PrivateKeyAndCertChain getPrivateKeyAndCertChain(String alias) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("Windows-MY");
		keyStore.load(null, null);
		PrivateKeyAndCertChain privateKeyAndCertChain = new PrivateKeyAndCertChain();
		privateKeyAndCertChain.setPrivateKey((PrivateKey) keyStore.getKey(alias, null));
		privateKeyAndCertChain.setCertificationChain(keyStore.getCertificateChain(alias));
		return privateKeyAndCertChain;
	}
}
