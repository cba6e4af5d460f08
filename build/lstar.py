"""Puts android:lStar (16844359, API 31) back into the ColorStateListItem styleable of every generated R:
androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, which the
API 29 framework-res link can't give."""
import os, re, sys
for dirpath, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f != 'R.java':
            continue
        p = os.path.join(dirpath, f); s = open(p).read()
        m = re.search(r'int\[\] ColorStateListItem=\{\s*0x010101a5, 0x0101031f, (0x7f\w+), (0x7f\w+)\s*\};', s)
        if not m or 'ColorStateListItem_android_lStar' in s:
            continue
        s = s.replace(m.group(0), 'int[] ColorStateListItem={\n      0x010101a5, 0x0101031f, 0x01010647, %s, %s\n    };' % (m.group(1), m.group(2)))
        s = re.sub(r'(int ColorStateListItem_alpha)=2;', r'\1=3;', s)
        s = re.sub(r'(int ColorStateListItem_lStar)=3;', r'\1=4;', s)
        s = s.replace('public static final int ColorStateListItem_android_alpha=1;', 'public static final int ColorStateListItem_android_alpha=1;\n    public static final int ColorStateListItem_android_lStar=2;')
        s = s.replace('public static int ColorStateListItem_android_alpha=1;', 'public static int ColorStateListItem_android_alpha=1;\n    public static int ColorStateListItem_android_lStar=2;')
        open(p, 'w').write(s)
