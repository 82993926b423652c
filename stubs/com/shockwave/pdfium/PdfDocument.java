/*
 * Stand-in for pdfium-android's PdfDocument (its renderer is native, see PdfiumCore): an open
 * document, held as a PDFBox document with its renderer, and the file descriptor it was read from.
 * The viewer only passes Meta and Bookmark on, so they carry nothing.
 */
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfDocument {
    final PDDocument pdf;
    final PDFRenderer renderer;
    final ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(PDDocument pdf, ParcelFileDescriptor parcelFileDescriptor) {
        this.pdf = pdf;
        this.renderer = new PDFRenderer(pdf);
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    /** A link area in page coordinates, leading to a page of the document or to a URI. */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
