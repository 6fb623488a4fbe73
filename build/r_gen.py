#!/usr/bin/env python3
"""Writes the R classes from aapt's symbol table, as Android's build does.

Usage: r_gen.py R.txt OUT_DIR aars.txt APP_PACKAGE...
Each APP_PACKAGE gets the whole table with final ids; each AAR's package gets the
symbols that its own R.txt names, with the ids of the whole table, not final.
Android 10's aapt has no android:lStar, which the AARs' styleables name: it gets its id
from Android 12 on, and each styleable stays sorted by id.
"""
import os
import re
import sys

LSTAR = 0x0101055a


def read(path):
    values, styleables, children = {}, {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == "int[]":
            styleables[name] = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", value)]
        elif typ == "styleable":
            children.setdefault(None, []).append((name, int(value)))
        else:
            values[(typ, name)] = value.strip()
    return values, styleables, children.get(None, [])


def child_ids(styleables, children):
    """(styleable, child name) -> attribute id."""
    out = {}
    for name, idx in children:
        for s in sorted(styleables, key=len, reverse=True):
            if name.startswith(s + "_") and idx < len(styleables[s]):
                out[(s, name[len(s) + 1:])] = styleables[s][idx]
                break
    return out


def write(out_dir, package, values, styleables, final):
    mod = "public static final" if final else "public static"
    types = {}
    for (typ, name), value in values.items():
        types.setdefault(typ, []).append("        %s int %s = %s;" % (mod, name, value))
    for s, attrs in styleables.items():
        attrs = sorted(attrs, key=lambda a: a[1])
        lines = types.setdefault("styleable", [])
        lines.append("        %s int[] %s = { %s };" % (mod, s, ", ".join("0x%08x" % i for _, i in attrs)))
        for idx, (child, _) in enumerate(attrs):
            lines.append("        %s int %s_%s = %d;" % (mod, s, child, idx))
    body = "".join("    public static final class %s {\n%s\n    }\n" % (t, "\n".join(ls))
                   for t, ls in sorted(types.items()))
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("/* Written by build/r_gen.py from aapt's symbols. */\npackage %s;\n\n"
                "public final class R {\n%s}\n" % (package, body))


def main():
    table, out_dir, aars, apps = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
    values, styleables, children = read(table)
    ids = child_ids(styleables, children)
    full = {s: [(c, i) for (s2, c), i in ids.items() if s2 == s] for s in styleables}
    for app in apps:
        write(out_dir, app, values, full, True)
    done = set(apps)
    for line in open(aars):
        if not line.strip():
            continue
        package, folder = line.split(None, 1)
        symbols = os.path.join(folder.strip(), "R.txt")
        if package in done or not os.path.exists(symbols):
            continue
        done.add(package)
        lib_values, lib_styleables, lib_children = read(symbols)
        mine = {k: values[k] for k in lib_values if k in values}
        mine_styleables = {}
        for s in lib_styleables:
            attrs = []
            for name, _ in lib_children:
                if name.startswith(s + "_") and not any(
                        name.startswith(o + "_") and len(o) > len(s) for o in lib_styleables):
                    child = name[len(s) + 1:]
                    i = ids.get((s, child), LSTAR if child == "android_lStar" else None)
                    if i is not None:
                        attrs.append((child, i))
            mine_styleables[s] = attrs
        write(out_dir, package, mine, mine_styleables, False)


if __name__ == "__main__":
    main()
