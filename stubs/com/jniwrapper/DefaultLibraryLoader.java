/*
 * Replacement for DefaultLibraryLoader of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper;

import java.util.ArrayList;
import java.util.List;

public class DefaultLibraryLoader
{
   private static final DefaultLibraryLoader INSTANCE = new DefaultLibraryLoader();

   /** Folders that Library.load looks in first. */
   final List<String> paths = new ArrayList<>();

   public static DefaultLibraryLoader getInstance()
   {
      return INSTANCE;
   }

   public void addPath(String path)
   {
      paths.add(path);
   }
}
