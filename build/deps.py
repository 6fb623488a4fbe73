#!/usr/bin/env python3
"""Resolves the libraries named in build/libraries.txt the way Android's build does.

Maven puts no AAR on a class path, and AndroidX's POMs name AARs as jars. This script
reads the POMs itself (Maven fetches them into the local repository), takes the highest
version asked for each library (or the one a line ending in ! pins), fetches each artifact with the type that its POM gives,
puts each AAR's classes beside it as a jar, and writes a POM (com.gardato:libraries) that
lists the whole set, each without transitive dependencies, for pom.xml to depend on.
It also writes target/deps/aars.txt: one line per AAR, its package and unpacked folder,
for the resource step.
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
OUT = os.path.join(ROOT, "target", "deps")
NS = "{http://maven.apache.org/POM/4.0.0}"


def path_of(g, a, v, ext, classifier=None):
    name = "%s-%s%s.%s" % (a, v, "-" + classifier if classifier else "", ext)
    return os.path.join(REPO, g.replace(".", "/"), a, v, name)


def mvn_fetch(coords, kind):
    """Asks Maven for each (g, a, v) as type kind; returns the ones that it could not get."""
    missing = set()
    todo = [c for c in coords if not os.path.exists(path_of(c[0], c[1], c[2], kind))]
    while todo:
        deps = "".join(
            "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
            "<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            "</exclusion></exclusions></dependency>" % (g, a, v, kind) for g, a, v in todo)
        pom = ("<project><modelVersion>4.0.0</modelVersion><groupId>fetch</groupId>"
               "<artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>"
               "<dependencies>%s</dependencies></project>" % deps)
        with tempfile.TemporaryDirectory() as d:
            with open(os.path.join(d, "pom.xml"), "w") as f:
                f.write(pom)
            r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                                "dependency:resolve"], capture_output=True, text=True)
        if r.returncode == 0:
            break
        text = r.stdout + r.stderr
        bad = set()
        for g, a, v in todo:
            if re.search(r"%s:%s:%s:%s\b" % (re.escape(g), re.escape(a), kind, re.escape(v)), text) or \
               re.search(r"%s:%s:%s\b" % (re.escape(g), re.escape(a), re.escape(v)), text):
                bad.add((g, a, v))
        if not bad:
            sys.stderr.write(text[-3000:])
            raise SystemExit("maven could not fetch the libraries")
        missing |= bad
        todo = [c for c in todo if c not in bad and not os.path.exists(path_of(c[0], c[1], c[2], kind))]
    return missing


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


class Pom:
    cache = {}

    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        tree = ET.parse(path_of(g, a, v, "pom"))
        self.root = tree.getroot()
        if not self.root.tag.startswith(NS):
            for el in self.root.iter():
                el.tag = NS + el.tag
        self.packaging = text(self.root, "packaging") or "jar"
        self.parent = None
        p = self.root.find(NS + "parent")
        if p is not None:
            self.parent = Pom.get(text(p, "groupId"), text(p, "artifactId"), text(p, "version"))
        self.props = dict(self.parent.props) if self.parent else {}
        props = self.root.find(NS + "properties")
        if props is not None:
            for el in props:
                self.props[el.tag[len(NS):]] = (el.text or "").strip()
        self.props.update({"project.groupId": g, "project.artifactId": a, "project.version": v,
                           "pom.version": v, "version": v, "project.parent.version":
                           self.parent.v if self.parent else v})
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = self.root.find(NS + "dependencyManagement/" + NS + "dependencies")
        if dm is not None:
            for d in dm:
                dg, da, dv = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId")), self.sub(text(d, "version"))
                if text(d, "scope") == "import":
                    Pom.ensure([(dg, da, dv)])
                    self.managed.update(Pom.get(dg, da, dv).managed)
                else:
                    self.managed[(dg, da)] = dv

    def sub(self, s):
        if s is None:
            return None
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    def deps(self):
        out = []
        ds = self.root.find(NS + "dependencies")
        for d in ds if ds is not None else []:
            scope = text(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            g, a = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId"))
            v = self.sub(text(d, "version")) or self.managed.get((g, a))
            if v is None:
                continue
            m = re.match(r"^[\[(]([^,\])]*)", v)
            if m:
                v = m.group(1) or v
            excl = set()
            ex = d.find(NS + "exclusions")
            for e in ex if ex is not None else []:
                excl.add((text(e, "groupId"), text(e, "artifactId")))
            out.append((g, a, v, excl))
        return out

    @staticmethod
    def ensure(coords):
        need = [c for c in coords if not os.path.exists(path_of(c[0], c[1], c[2], "pom"))]
        if need:
            mvn_fetch(need, "pom")

    @staticmethod
    def get(g, a, v):
        key = (g, a, v)
        if key not in Pom.cache:
            Pom.ensure([key])
            if os.path.exists(path_of(g, a, v, "pom")):
                Pom.cache[key] = Pom(g, a, v)
            else:
                Pom.cache[key] = Pom.get(g, a, served_version(g, a, v))
        return Pom.cache[key]


def served_version(g, a, v):
    """The registry lacks some versions: takes the nearest one served above v, else below."""
    nums = re.findall(r"\d+", v)
    ranges = []
    if len(nums) >= 2:
        ranges.append("[%s,%s.%d)" % (v, nums[0], int(nums[1]) + 1))
    ranges += ["[%s,)" % v, "(,%s]" % v]
    for rng in ranges:
        with tempfile.TemporaryDirectory() as d:
            with open(os.path.join(d, "pom.xml"), "w") as f:
                f.write("<project><modelVersion>4.0.0</modelVersion><groupId>fetch</groupId>"
                        "<artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>"
                        "<dependencies><dependency><groupId>%s</groupId><artifactId>%s</artifactId>"
                        "<version>%s</version><type>pom</type><exclusions><exclusion><groupId>*</groupId>"
                        "<artifactId>*</artifactId></exclusion></exclusions></dependency></dependencies>"
                        "</project>" % (g, a, rng))
            out = os.path.join(d, "out.txt")
            subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve",
                            "-DoutputFile=" + out], capture_output=True, text=True)
            meta = os.path.join(REPO, g.replace(".", "/"), a, "maven-metadata-central.xml")
            if os.path.exists(meta):
                served = re.findall(r"<version>([^<]+)</version>", open(meta).read())
                above = sorted((x for x in served if newer(x, v) and "-" not in x), key=vkey)
                below = sorted((x for x in served if newer(v, x) and "-" not in x), key=vkey)
                for alt in above[:1] + below[-1:]:
                    Pom.ensure([(g, a, alt)])
                    if os.path.exists(path_of(g, a, alt, "pom")):
                        print("served instead: %s:%s:%s -> %s" % (g, a, v, alt))
                        return alt
    raise SystemExit("no version of %s:%s is served" % (g, a))


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:
            rank = {"alpha": -4, "a": -4, "beta": -3, "b": -3, "rc": -2, "cr": -2}.get(re.sub(r"\d+", "", p).lower(), -1)
            num = re.sub(r"\D", "", p)
            out.append((0, rank, p) if not num else (0, rank, int(num)))
    return out


def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b


def excluded(g, a, excl):
    return any((eg in ("*", g)) and (ea in ("*", a)) for eg, ea in excl)


PINNED = {}


def resolve(roots):
    roots = [(g, a, v.rstrip("!")) for g, a, v in roots]
    chosen = {(g, a): v for g, a, v in roots}
    while True:
        changed = False
        seen = set()
        queue = [(g, a, frozenset()) for g, a, _ in roots]
        while queue:
            level = queue
            queue = []
            Pom.ensure([(g, a, chosen[(g, a)]) for g, a, _ in level])
            for g, a, excl in level:
                if (g, a) in seen:
                    continue
                seen.add((g, a))
                for dg, da, dv, dex in Pom.get(g, a, chosen[(g, a)]).deps():
                    if excluded(dg, da, excl):
                        continue
                    cur = chosen.get((dg, da))
                    if (dg, da) in PINNED:
                        dv = PINNED[(dg, da)]
                    if cur is None or newer(dv, cur):
                        chosen[(dg, da)] = dv
                        changed = changed or cur is not None
                    if (dg, da) not in seen:
                        queue.append((dg, da, frozenset(excl | dex)))
        if not changed:
            return {k: chosen[k] for k in seen}


def main():
    sets = {"libraries": [], "test-libraries": []}
    with open(os.path.join(ROOT, "build", "libraries.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                parts = line.split(":")
                sets["test-libraries" if parts[0] == "test" else "libraries"].append(tuple(parts[-3:]))
                if parts[-1].endswith("!"):
                    PINNED[(parts[-3], parts[-2])] = parts[-1].rstrip("!")
    aars = []
    for name, roots in sets.items():
        write_set(name, roots, aars)
    with open(os.path.join(OUT, "aars.txt"), "w") as f:
        f.write("\n".join(sorted(set(aars))) + "\n")


def write_set(name, roots, aars):
    chosen = resolve(roots)
    kinds = {}
    for (g, a), v in chosen.items():
        pom = Pom.get(g, a, v)
        p = pom.packaging
        kinds[(g, a, pom.v)] = "aar" if p == "aar" else ("jar" if p in ("jar", "bundle") else None)
    missing = set()
    for kind in ("aar", "jar"):
        missing |= mvn_fetch([c for c, k in kinds.items() if k == kind], kind)
    os.makedirs(OUT, exist_ok=True)
    lines = []
    for (g, a, v), kind in sorted(kinds.items()):
        if kind is None or (g, a, v) in missing:
            continue
        if kind == "aar":
            aar = path_of(g, a, v, "aar")
            unpacked = os.path.join(OUT, "aar", "%s-%s-%s" % (g, a, v))
            if not os.path.isdir(unpacked):
                with zipfile.ZipFile(aar) as z:
                    z.extractall(unpacked)
            jar = path_of(g, a, v, "jar")
            classes = os.path.join(unpacked, "classes.jar")
            if os.path.exists(classes) and not os.path.exists(jar):
                with open(classes, "rb") as s, open(jar, "wb") as t:
                    t.write(s.read())
            libs = os.path.join(unpacked, "libs")
            for i, lib in enumerate(sorted(os.listdir(libs)) if os.path.isdir(libs) else []):
                dst = path_of(g, a, v, "jar", "lib%d" % i)
                if not os.path.exists(dst):
                    with open(os.path.join(libs, lib), "rb") as s, open(dst, "wb") as t:
                        t.write(s.read())
                lines.append((g, a, v, "lib%d" % i))
            manifest = ET.parse(os.path.join(unpacked, "AndroidManifest.xml")).getroot()
            aars.append("%s %s" % (manifest.get("package"), unpacked))
            if not os.path.exists(classes):
                continue
        lines.append((g, a, v, None))
    deps = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>"
        "</exclusions></dependency>\n" % (g, a, v, "<classifier>%s</classifier>" % c if c else "")
        for g, a, v, c in lines)
    pom_dir = os.path.join(REPO, "com", "gardato", name, "1")
    os.makedirs(pom_dir, exist_ok=True)
    with open(os.path.join(pom_dir, "%s-1.pom" % name), "w") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>com.gardato</groupId>"
                "<artifactId>%s</artifactId><version>1</version><packaging>pom</packaging>"
                "<dependencies>\n%s</dependencies></project>\n" % (name, deps))
    for c in sorted(missing):
        print("not served: %s:%s:%s" % c)


if __name__ == "__main__":
    main()
