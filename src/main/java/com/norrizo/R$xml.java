package com.norrizo;

/**
 * Resource IDs for the XML files, read as plain int values.
 */
public final class R$xml {
   public static int my_file_paths = 2132082689;
   public static int network_security_config = 2132082690;

   private R$xml() {
   }
}
