/*
 * Reads the header of a 32-bit ELF file through an ElfReader at fixed offsets, in the file's byte
 * order, into the inherited offset, size and count fields. It then creates 32-bit section header,
 * segment and symbol entry objects on request, each receiving the reader and this file.
 */
package com.cynevia.zhuanche.customer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32File extends ElfFile{
    private final ElfReader reader;

    public Elf32File(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // One four-byte buffer serves every read below; its byte order is set once here.
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        reader.readShort(buf, 16);
        programHeaderOffset = reader.readInt(buf, 28);
        sectionHeaderOffset = reader.readInt(buf, 32);
        programHeaderEntrySize = reader.readShort(buf, 42);
        programHeaderCount = reader.readShort(buf, 44);
        sectionHeaderEntrySize = reader.readShort(buf, 46);
        reader.readShort(buf, 48);
        reader.readShort(buf, 50);
    }

    @Override
    public SectionHeader getSectionHeader(int sectionNumber) throws IOException {
        return new Elf32SectionHeader(reader, this, sectionNumber);
    }

    @Override
    public Segment getSegment(long offset) throws IOException {
        return new Elf32Segment(reader, this, offset);
    }

    @Override
    public SymbolEntry getSymbolEntry(long entryOffset, int linkNumber) throws IOException {
        return new Elf32SymbolEntry(reader, this, entryOffset, linkNumber);
    }
}
