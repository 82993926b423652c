/*
 * Stand-in for pdfium-android's PdfiumCore (pdfium through JNI, which does not load on this host):
 * the calls android-pdf-viewer makes, done by PDFBox. Sizes are in pixels at the screen's density;
 * pages are drawn with java.awt into an image whose pixels go into the viewer's Bitmap.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the file behind the descriptor; the descriptor stays open until closeDocument. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        return new PdfDocument(PDDocument.load(bytes, password == null ? "" : password), fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(PDDocument.load(data, password == null ? "" : password), null);
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pdf.getNumberOfPages();
    }

    /** Fails for a page the document lacks; the handle is the page index. */
    public long openPage(PdfDocument doc, int pageIndex) {
        doc.pdf.getPage(pageIndex);
        return pageIndex;
    }

    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = shownBox(doc.pdf.getPage(index));
        return new Size(Math.round(box.getWidth() * dpi / 72f), Math.round(box.getHeight() * dpi / 72f));
    }

    /** Draws the whole page scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap, on white. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // PDFBox clears the page's area with the background colour before drawing
        g.setBackground(Color.WHITE);
        g.clearRect(0, 0, width, height);
        g.translate(startX, startY);
        PDRectangle box = shownBox(doc.pdf.getPage(pageIndex));
        doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
        try {
            doc.renderer.renderPageToGraphics(pageIndex, g, drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        } catch (IOException e) {
            // a page PDFBox cannot read stays white
        }
        g.dispose();
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.pdf.close();
            if (doc.parcelFileDescriptor != null) {
                doc.parcelFileDescriptor.close();
            }
        } catch (IOException ignored) {
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    /** The page's link annotations, in page coordinates (top above bottom), as far as they can be read. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        try {
            for (PDAnnotation annotation : doc.pdf.getPage(pageIndex).getAnnotations()) {
                if (!(annotation instanceof PDAnnotationLink)) {
                    continue;
                }
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                PDAction action = link.getAction();
                PDDestination dest = action instanceof PDActionGoTo ? ((PDActionGoTo) action).getDestination() : link.getDestination();
                if (dest instanceof PDNamedDestination) {
                    dest = doc.pdf.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
                }
                int page = dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : -1;
                PDRectangle r = link.getRectangle();
                links.add(new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()),
                        page < 0 ? null : page, action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null));
            }
        } catch (IOException ignored) {
        }
        return links;
    }

    /** Maps a rectangle in page coordinates to the page drawn at (startX, startY) in sizeX x sizeY. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        PDPage page = doc.pdf.getPage(pageIndex);
        int turns = ((page.getRotation() / 90 + rotate) % 4 + 4) % 4;
        PointF a = toDevice(page.getCropBox(), turns, coords.left, coords.top);
        PointF b = toDevice(page.getCropBox(), turns, coords.right, coords.bottom);
        return new RectF(startX + Math.min(a.x, b.x) * sizeX, startY + Math.min(a.y, b.y) * sizeY,
                startX + Math.max(a.x, b.x) * sizeX, startY + Math.max(a.y, b.y) * sizeY);
    }

    /** A page point as fractions of the shown page, from its top left, the page turned clockwise. */
    private static PointF toDevice(PDRectangle box, int turns, float x, float y) {
        float u = (x - box.getLowerLeftX()) / box.getWidth();
        float v = (box.getUpperRightY() - y) / box.getHeight();
        switch (turns) {
            case 1: return new PointF(1 - v, u);
            case 2: return new PointF(1 - u, 1 - v);
            case 3: return new PointF(v, 1 - u);
            default: return new PointF(u, v);
        }
    }

    /** The page's crop box as shown, width and height swapped for a page turned a quarter. */
    private static PDRectangle shownBox(PDPage page) {
        PDRectangle box = page.getCropBox();
        return page.getRotation() % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }
}
