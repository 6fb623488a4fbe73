#!/usr/bin/env python3
"""Merges into the app's manifest what Firebase's component discovery needs from the AARs.

Android's build merges the libraries' manifests; Firebase finds its components (messaging,
installations, analytics, crashlytics …) through the meta-data that each library adds to one
service, ComponentDiscoveryService. This gathers those entries from the AARs of
target/deps/aars.txt into that service of the app's manifest, with the service that Firebase
Sessions binds in the app's process (SessionLifecycleService); the rest of the libraries'
manifests is left out. Usage: manifest.py APP_MANIFEST AARS_TXT OUT
"""
import re
import sys

app, aars, out = sys.argv[1:4]
entries = {}
bound = ""
for line in open(aars):
    if not line.strip():
        continue
    folder = line.split(None, 1)[1].strip()
    text = open(folder + "/AndroidManifest.xml", encoding="utf-8").read()
    service = re.search(r'<service\s+android:name="com\.google\.firebase\.components\.ComponentDiscoveryService".*?</service>', text, re.S)
    lifecycle = re.search(r'<service\s+android:name="com\.google\.firebase\.sessions\.SessionLifecycleService".*?/>', text, re.S)
    if lifecycle:
        bound = "\n        " + lifecycle.group(0)
    if service:
        for name, value in re.findall(r'<meta-data\s+android:name="([^"]+)"\s+android:value="([^"]+)"', service.group(0)):
            entries[name] = value
meta = "".join('\n            <meta-data android:name="%s" android:value="%s" />' % kv for kv in sorted(entries.items()))
service = (bound + '\n        <service android:name="com.google.firebase.components.ComponentDiscoveryService"'
           '\n            android:directBootAware="true" android:exported="false">%s\n        </service>\n    </application>' % meta)
text = open(app, encoding="utf-8").read().replace("\n    </application>", service, 1)
open(out, "w", encoding="utf-8").write(text)
