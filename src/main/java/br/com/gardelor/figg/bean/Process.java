/*
 * Outcome flag that download, signing and upload results use to report failure or success.
 */
package br.com.gardelor.figg.bean;

public enum Process {
	ERROR,
	SUCCESS
}
