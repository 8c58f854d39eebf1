/*
 * Declares an entry point whose main method does nothing when run.
 */
package com.rensatec.bean;

public class Test {

	public static void main(String[] args) {
	}

}
