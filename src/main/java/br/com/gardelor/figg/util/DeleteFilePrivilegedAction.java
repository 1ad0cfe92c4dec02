package br.com.gardelor.figg.util;

import java.io.File;
import java.security.PrivilegedAction;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class DeleteFilePrivilegedAction implements PrivilegedAction<Boolean> {

	private String path;

	@Override
	public Boolean run() {
		return new File(path).delete();
	}
}
