/* Stand-in for the Windows certificate store: the PKCS12 file -Dwindows-my, password -Dwindows-my.password. */
package host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import org.bouncycastle.jcajce.provider.keystore.pkcs12.PKCS12KeyStoreSpi;

public class WindowsMy extends PKCS12KeyStoreSpi.BCPKCS12KeyStore {

	@Override
	public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
		super.engineLoad(new FileInputStream(System.getProperty("windows-my")), System.getProperty("windows-my.password").toCharArray());
	}
}
