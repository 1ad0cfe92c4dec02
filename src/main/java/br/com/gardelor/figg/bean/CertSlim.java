package br.com.gardelor.figg.bean;

import lombok.Data;

@Data
public class CertSlim {

	private String alias, notAfter;
}
