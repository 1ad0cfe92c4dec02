/*
 * Pairs a private key with its certificate chain; Lombok @Data generates the accessors.
 */
package br.com.gardelor.figg.bean;

import java.security.PrivateKey;
import java.security.cert.Certificate;

import lombok.Data;

@Data
public class PrivateKeyAndCertChain {
	
	private PrivateKey privateKey;
	private Certificate[] certificationChain;

}
