#!/usr/bin/env python3
"""Lists the layouts whose views have no order: a LinearLayout with no orientation, a match_parent view
ahead of others in a LinearLayout, three or more views with no place in a frame, relative or constraint
layout. Usage: python3 tools/layout-faults.py [res/layout folder]; prints one line a fault."""
import os
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
LINEAR = ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup', 'TableLayout', 'TableRow', 'TextInputLayout')
SCROLLS = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView')


def kind(tag):
    name = tag.split('.')[-1]
    if name in LINEAR:
        return 'linear'
    if name == 'RelativeLayout':
        return 'relative'
    if name in ('ConstraintLayout', 'MotionLayout'):
        return 'constraint'
    if name in ('CoordinatorLayout', 'merge') or name.endswith('FrameLayout') or name.endswith('CardView'):
        return 'frame'
    return None


def placed(view, where):
    keys = view.attrib.keys()
    if where == 'frame':
        return A + 'layout_gravity' in keys or any(k.startswith(A + 'layout_margin') or 'layout_behavior' in k or 'layout_anchor' in k for k in keys)
    if where == 'relative':
        return any(k.startswith(A + 'layout_') and k not in (A + 'layout_width', A + 'layout_height') and not k.startswith(A + 'layout_margin') for k in keys)
    return any('layout_constraint' in k for k in keys)


def faults(path):
    found = []

    def walk(group):
        views = [v for v in group if v.tag != 'requestFocus']
        name = group.get(A + 'id', group.tag.split('.')[-1])
        where = kind(group.tag)
        if where == 'linear' and len(views) >= 2:
            orientation = group.get(A + 'orientation')
            if orientation is None and group.tag.split('.')[-1] in ('LinearLayout', 'LinearLayoutCompat'):
                found.append('%s: LinearLayout with no orientation (%d views)' % (name, len(views)))
            # A RadioGroup or a TableLayout is a column unless it says otherwise; a LinearLayout a row.
            vertical = orientation == 'vertical' or orientation is None and group.tag.split('.')[-1] in ('RadioGroup', 'TableLayout')
            size = A + ('layout_height' if vertical else 'layout_width')
            for i, view in enumerate(views[:-1]):
                if view.get(size) in ('match_parent', 'fill_parent') and not view.get(A + 'layout_weight'):
                    found.append('%s: %s %s=match_parent ahead of %d views' % (name, view.get(A + 'id', view.tag.split('.')[-1]), size[len(A):], len(views) - 1 - i))
        if where in ('frame', 'relative', 'constraint') and group.tag.split('.')[-1] not in SCROLLS:
            loose = [v for v in views if not placed(v, where)]
            if len(loose) >= 3:
                found.append('%s: %d views with no place in a %s layout' % (name, len(loose), where))
        for view in views:
            walk(view)

    walk(ET.parse(path).getroot())
    return found


if __name__ == '__main__':
    folder = sys.argv[1] if len(sys.argv) > 1 else 'src/main/res/layout'
    for file in sorted(os.listdir(folder)):
        for fault in faults(os.path.join(folder, file)):
            print('%s\t%s' % (file, fault))
