package com.lorretec.common.zip;

interface ZipConstants {
  /*
   * Header signatures
   */
  static long LOCSIG = 0x4034b50; // "PK\003\004"
  /**
   * Data descriptor signature, written after entry data when the sizes follow it.
   */
  static long EXTSIG = 0x8074b50; // "PK\007\008"
  static long CENSIG = 0x2014b50; // "PK\001\002"
  /**
   * The end record marks the end of the central directory.
   */
  static long ENDSIG = 0x06054b50; // "PK\005\006"

  /*
   * Header sizes in bytes (including signatures)
   */
  static int LOCHDR = 30; // LOC header size
  /**
   * EXT, CEN and END sizes all include the four-byte signature.
   */
  static int EXTHDR = 16; // EXT header size
  static int CENHDR = 46; // CEN header size
  static int ENDHDR = 22; // END header size

  /*
   * Local file (LOC) header field offsets
   */
  static int LOCVER = 4; // version needed to extract
  /**
   * Offsets below are counted in bytes from the start of each header, signature included.
   */
  static int LOCFLG = 6; // general purpose bit flag
  static int LOCHOW = 8; // compression method
  static int LOCTIM = 10; // modification time
  static int LOCCRC = 14; // uncompressed file crc-32 value
  static int LOCSIZ = 18; // compressed size
  static int LOCLEN = 22; // uncompressed size
  static int LOCNAM = 26; // filename length
  static int LOCEXT = 28; // extra field length

  /*
   * Extra local (EXT) header field offsets
   */
  static int EXTCRC = 4; // uncompressed file crc-32 value
  static int EXTSIZ = 8; // compressed size
  static int EXTLEN = 12; // uncompressed size

  /*
   * Central directory (CEN) header field offsets
   */
  static int CENVEM = 4; // version made by
  static int CENVER = 6; // version needed to extract
  static int CENFLG = 8; // encrypt, decrypt flags
  static int CENHOW = 10; // compression method
  static int CENTIM = 12; // modification time
  static int CENCRC = 16; // uncompressed file crc-32 value
  static int CENSIZ = 20; // compressed size
  static int CENLEN = 24; // uncompressed size
  static int CENNAM = 28; // filename length
  static int CENEXT = 30; // extra field length
  static int CENCOM = 32; // comment length
  static int CENDSK = 34; // disk number start
  static int CENATT = 36; // internal file attributes
  static int CENATX = 38; // external file attributes
  /**
   * Offset of the entry's local header from the start of the archive.
   */
  static int CENOFF = 42; // LOC header offset

  /*
   * End of central directory (END) header field offsets
   */
  static int ENDSUB = 8; // number of entries on this disk
  /**
   * Entry counts in the end record are two-byte fields, so the maximum is 65535.
   */
  static int ENDTOT = 10; // total number of entries
  static int ENDSIZ = 12; // central directory size in bytes
  static int ENDOFF = 16; // offset of first CEN header
  /**
   * The comment length is the last fixed field, so the 22-byte END record ends right after it.
   */
  static int ENDCOM = 20; // zip file comment length
}
