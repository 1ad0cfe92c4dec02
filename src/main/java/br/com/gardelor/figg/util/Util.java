package br.com.gardelor.figg.util;

public class Util {

	public static String changeNameFile(String name, String suffix) {
		int dot = name.lastIndexOf('.');
		return name.substring(0, dot) + suffix + name.substring(dot);
	}
}
