/*
 * Replacement for Structure of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper;

/** Base of native structures; the project only extends it. */
public class Structure
{
}
