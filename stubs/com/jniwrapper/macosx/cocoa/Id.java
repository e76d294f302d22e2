/*
 * Replacement for Id of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper.macosx.cocoa;

/** An Objective-C object id; the project only declares a field of this type. */
public class Id
{
}
