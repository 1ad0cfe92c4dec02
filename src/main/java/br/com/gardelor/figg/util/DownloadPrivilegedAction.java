package br.com.gardelor.figg.util;

import br.com.gardelor.figg.bean.DownloadBean;
import br.com.gardelor.figg.bean.Process;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.PrivilegedAction;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class DownloadPrivilegedAction implements PrivilegedAction<DownloadBean> {

	private String src;
	private String cookies;

	@Override
	public DownloadBean run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
			connection.setRequestProperty("Cookie", cookies);
			InputStream in = connection.getInputStream();
			Path file = Files.createTempFile("figg", ".pdf");
			Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
			return new DownloadBean(file.toString(), null, Process.SUCCESS);
		} catch (Exception e) {
			return new DownloadBean(null, src + ": " + e, Process.ERROR);
		}
	}
}
