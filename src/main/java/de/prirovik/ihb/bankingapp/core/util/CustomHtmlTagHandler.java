/*
 * Turns HTML containing lists and strikethrough into styled text. fromHtml renames the list tags,
 * and the parser's calls to handleTag then drive a stack of tag objects. Opening an item or a
 * strikethrough run puts a zero-width mark span at the current end of the text. On close, the last
 * such mark is removed and replaced by real spans over the text written since it. List items get a
 * leading-margin span whose indent grows with nesting depth and which draws a bullet or a number;
 * strikethrough gets the platform StrikethroughSpan.
 */
package de.prirovik.ihb.bankingapp.core.util;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;


/**
 * {@link Html.TagHandler} for supporting list items, strikethrough text.
 */
public class CustomHtmlTagHandler implements Html.TagHandler {

    /**
     * Open lists and strikethrough runs, innermost on top; its size is the depth passed when a
     * span closes. An item or closing tag that arrives with nothing open makes peek or pop throw
     * EmptyStackException.
     */
    private final Stack<SpanTag> tagStack = new Stack<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("lul".equalsIgnoreCase(tag)) {
            if (opening) {
                tagStack.push(new BulletListTag());
            } else {
                tagStack.pop();
            }

        } else if ("lol".equalsIgnoreCase(tag)) {
            if (opening) {
                tagStack.push(new NumberedListTag());
            } else {
                tagStack.pop();
            }

        } else if ("lil".equalsIgnoreCase(tag)) {
            if (opening) {
                // The enclosing list object marks where the item starts. Setting an already
                // attached span moves it, so one list object serves each of its items in turn.
                tagStack.peek().openSpan(output);
            } else {
                // Depth is the stack size with the list still on it, so an item in a top-level
                // list gets depth 1.
                tagStack.peek().closeSpan(output, tagStack.size());
            }

        } else if ("s".equalsIgnoreCase(tag)) {
            if (opening) {
                // Strikethrough pushes and marks in one step; on close it is popped before the
                // size is read, and its spans ignore depth anyway.
                tagStack.push(new StrikethroughTag()).openSpan(output);
            } else {
                tagStack.pop().closeSpan(output, tagStack.size());
            }

        } else {
            new StringBuilder().append("Found an unsupported tag ").append(tag);
        }
    }

    private static class BulletListTag extends BlockTag {
        @Override
        protected Object[] createSpans(Editable output, int depth) {
            int indent = listMargin(depth);
            return new Object[]{
                    new CustomBulletSpan(indent, DeviceUtils.dpToPx(6f))
            };
        }
    }

    private static class NumberedListTag extends BlockTag {

        /**
         * Next number to draw. It advances on every item close, even for an empty item that ends
         * up with no span.
         */
        private int counter = 1;

        NumberedListTag() {
        }

        NumberedListTag(int counter) {
            this.counter = counter;
        }

        @Override
        protected Object[] createSpans(Editable output, int depth) {
            int indent = listMargin(depth);
            return new Object[]{
                    new NumberSpan(counter++, indent, DeviceUtils.dpToPx(6f))
            };
        }
    }

    /**
     * The base indent plus a third of it for each extra level. If dpToPx(30f) returned 90, depths
     * 1, 2 and 3 give 90, 120 and 150.
     */
    private static int listMargin(int depth) {
        int baseSize = DeviceUtils.dpToPx(30f);
        int sizeReduction = (int) (baseSize / 3);
        return baseSize + (sizeReduction * (depth - 1));
    }

    @SuppressLint("ParcelCreator")
    private abstract static class ListItemSpan implements LeadingMarginSpan, ParcelableSpan {

        final int indent;
        final int gapWidth;

        ListItemSpan(int indent, int gapWidth) {
            this.indent = indent;
            this.gapWidth = gapWidth;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(indent + gapWidth);
        }

        // The framework's internal forms of the two ParcelableSpan methods (the full framework
        // jar the app is compiled against declares them).
        public final int getSpanTypeIdInternal() {
            return getSpanTypeId();
        }

        public final void writeToParcelInternal(Parcel dest, int flags) {
            writeToParcel(dest, flags);
        }

        @Override
        public final int getLeadingMargin(boolean first) {
            return indent + gapWidth;
        }

        @Override
        public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
            // This runs for each line of the paragraph; checking the span start draws the marker
            // only on the item's first line, so wrapped lines get none.
            if (((Spanned) text).getSpanStart(this) == start) {
                // The caller's Paint is switched to FILL for the marker and its style restored
                // afterwards, because the same object is shared.
                Paint.Style paintStyle = paint.getStyle();
                paint.setStyle(Paint.Style.FILL);
                drawMarker(canvas, paint, x, dir, top, baseline, bottom, text, start, end, first, layout);
                paint.setStyle(paintStyle);
            }
        }

        protected abstract void drawMarker(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout);
    }

    @SuppressLint("ParcelCreator")
    private static class CustomBulletSpan extends ListItemSpan {

        CustomBulletSpan(int indent, int gapWidth) {
            super(indent, gapWidth);
        }

        @Override
        public void drawMarker(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
            // Circle of radius 8, centred between top and bottom, with its centre 16 pixels left
            // of where the indent ends.
            canvas.drawCircle(x + indent - 16, (top + bottom) / 2f, 8f, paint);
        }

        @Override
        public int getSpanTypeId() {
            return 0;
        }
    }

    @SuppressLint("ParcelCreator")
    private static class NumberSpan extends ListItemSpan {

        private final String label;

        NumberSpan(int number, int indent, int gapWidth) {
            super(indent, gapWidth);
            // The label is built once; for example, number 3 gives "3.".
            this.label = number + ".";
        }

        @Override
        public void drawMarker(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
            float width = paint.measureText(label);
            // Right-aligns the label so that it ends where the indent ends, sitting on the text
            // baseline.
            canvas.drawText(label, x + indent - width, baseline, paint);
        }

        @Override
        public int getSpanTypeId() {
            return 1;
        }
    }

    private static class StrikethroughTag extends SpanTag {

        @Override
        protected Object[] createSpans(Editable output, int depth) {
            return new Object[]{
                    new StrikethroughSpan()
            };
        }
    }

    private abstract static class BlockTag extends SpanTag {

        @Override
        public void openSpan(Editable output) {
            // Item marks and closes fall at line starts: a newline is added unless the text is
            // empty or already ends with one, so each item span covers whole paragraphs.
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }

            super.openSpan(output);
        }

        @Override
        public void closeSpan(Editable output, int depth) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }

            super.closeSpan(output, depth);
        }
    }

    private abstract static class SpanTag {

        public void openSpan(Editable output) {
            int start = output.length();
            // A zero-length SPAN_MARK_MARK span stays at its offset when text is inserted there,
            // so its start keeps the position where the tag opened.
            output.setSpan(this, start, start, Spannable.SPAN_MARK_MARK);
        }

        public void closeSpan(Editable output, int depth) {
            // Spans are created before the range is checked, which is why a numbered list's
            // counter advances even when nothing is attached below.
            Object[] spans = createSpans(output, depth);

            int end = output.length();
            // The last SpanTag that getSpans returns over the whole text is taken as the mark this
            // close belongs to; it is then removed.
            SpanTag lastOpenedSpanTag = findLastSpan(output);

            int start = output.getSpanStart(lastOpenedSpanTag);
            output.removeSpan(lastOpenedSpanTag);

            // An empty range gets no spans.
            if (start != end) {
                for (Object span : spans) {
                    output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private SpanTag findLastSpan(Spanned text) {
            SpanTag[] spans = text.getSpans(0, text.length(), SpanTag.class);

            // Null when no mark is attached.
            if (spans.length == 0) {
                return null;
            } else {
                return spans[spans.length - 1];
            }
        }

        protected abstract Object[] createSpans(Editable output, int depth);
    }

    /**
     * Renames tags by suffix before parsing, so "<ul>" becomes "<lul>" and "</li>" becomes
     * "</lil>", the names handleTag matches.
     */
    public static Spanned fromHtml(String html) {
        // prepare html
        html = html.replaceAll("ul>", "lul>");
        html = html.replaceAll("ol>", "lol>");
        html = html.replaceAll("li>", "lil>");

        // Passes no image getter and a fresh handler, since each handler keeps its own stack.
        return HtmlParser.fromHtml(html, null, new CustomHtmlTagHandler());
    }
}
