/*
 * STAND-IN for the Java side of pdfium-android: the served AAR's renderer is native Android code,
 * which cannot load on the JVM. It does what PDFView (android-pdf-viewer) calls for through the
 * served Apache PDFBox: opens a document, counts and measures its pages, renders a page into a
 * bitmap and reads a page's links. Named in the README.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    /** Page sizes are given in pixels at the screen's density, as pdfium does. */
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return newDocument(in.readAllBytes(), password);
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(Loader.loadPDF(data, password));
    }

    public synchronized int getPageCount(PdfDocument doc) {
        return doc.pdf.getNumberOfPages();
    }

    /**
     * Returns the page index as the handle, where pdfium-android returns a pointer to a natively
     * opened page. Here the page is only looked up through PDFBox.
     */
    public synchronized long openPage(PdfDocument doc, int pageIndex) {
        doc.pdf.getPage(pageIndex);
        return pageIndex;
    }

    public synchronized Size getPageSize(PdfDocument doc, int pageIndex) {
        PDRectangle box = doc.pdf.getPage(pageIndex).getCropBox();
        return new Size(Math.round(box.getWidth() * dpi / 72f), Math.round(box.getHeight() * dpi / 72f));
    }

    /** Draws the page scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap, on white. */
    public synchronized void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                              int drawSizeX, int drawSizeY, boolean renderAnnot) {
        PDRectangle box = doc.pdf.getPage(pageIndex).getCropBox();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.translate(startX, startY);
        doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
        try {
            doc.renderer.renderPageToGraphics(pageIndex, g, drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            g.dispose();
        }
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
    }

    /** Page coordinates (points, origin bottom left) to the bitmap's, for a page drawn as in renderPageBitmap. */
    public synchronized RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                              int rotate, RectF coords) {
        // The rotate argument is ignored here, so the mapping always assumes an unrotated page.
        // pdfium-android applies the given rotation.
        PDRectangle box = doc.pdf.getPage(pageIndex).getCropBox();
        float sx = sizeX / box.getWidth(), sy = sizeY / box.getHeight();
        RectF r = new RectF(startX + (coords.left - box.getLowerLeftX()) * sx, startY + (box.getUpperRightY() - coords.top) * sy,
                startX + (coords.right - box.getLowerLeftX()) * sx, startY + (box.getUpperRightY() - coords.bottom) * sy);
        r.sort();
        return r;
    }

    /** The page's link annotations: bounds in page coordinates, the target page or the address. */
    public synchronized List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        try {
            for (PDAnnotation a : doc.pdf.getPage(pageIndex).getAnnotations()) {
                if (!(a instanceof PDAnnotationLink)) continue;
                PDAnnotationLink link = (PDAnnotationLink) a;
                PDAction action = link.getAction();
                PDDestination dest = action instanceof PDActionGoTo ? ((PDActionGoTo) action).getDestination() : link.getDestination();
                int page = dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : -1;
                PDRectangle r = link.getRectangle();
                links.add(new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()),
                        page < 0 ? null : page, action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return links;
    }

    /** The app shows neither the document's information nor its outline. */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        // Returns an empty Meta here, while pdfium-android fills the title, author, subject and
        // the like from the document's information.
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        // Always empty here; pdfium-android returns the document's outline as bookmarks.
        return new ArrayList<>();
    }

    public synchronized void closeDocument(PdfDocument doc) {
        try {
            doc.pdf.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
