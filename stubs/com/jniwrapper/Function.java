/*
 * Replacement for Function of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper;

public class Function
{
   private final com.sun.jna.Function function;

   Function(com.sun.jna.Function function)
   {
      this.function = function;
   }

   /**
    * Calls the function with each parameter's native value, and stores its result in returnValue,
    * or drops it when returnValue is null.
    */
   public void invoke(Parameter returnValue, Parameter... parameters)
   {
      Object[] args = new Object[parameters.length];
      for (int i = 0; i < args.length; i++)
         args[i] = parameters[i].getNativeValue();
      if (returnValue == null)
         function.invokeVoid(args);
      else
         returnValue.setNativeValue(function.invoke(returnValue.getNativeType(), args));
   }
}
