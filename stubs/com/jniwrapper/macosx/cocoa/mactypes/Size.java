/*
 * Replacement for Size of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper.macosx.cocoa.mactypes;

import com.jniwrapper.Parameter;

/** Mac's Size: a 64-bit integer. */
public class Size extends Parameter
{
   public Size(long value)
   {
      super(8);
      memory.setLong(0, value);
   }

   protected Object getNativeValue()
   {
      return memory.getLong(0);
   }

   protected void setNativeValue(Object value)
   {
      memory.setLong(0, (Long) value);
   }

   protected Class<?> getNativeType()
   {
      return long.class;
   }
}
