"""Writes values/public.xml and values/ids.xml so that aapt gives every resource in src/main/res
the id that the first commit's R.java holds. Usage: public_ids.py SRC_MAIN OUT_RES_DIR"""
import os
import re
import sys

src, out = sys.argv[1], sys.argv[2]
r_ids = {}
kind = None
for line in open(os.path.join(src, 'java/com/renvoro/R.java'), encoding='utf-8'):
    m = re.search(r'class (\w+) \{', line)
    if m:
        kind = m.group(1)
    m = re.search(r'int (\w+) = (0x[0-9a-fA-F]{8});', line)
    if m and kind != 'styleable':
        r_ids[(kind, m.group(1))] = m.group(2)

res = os.path.join(src, 'res')
defined, ids = set(), set()
for folder in sorted(os.listdir(res)):
    kind = folder.split('-')[0]
    for name in sorted(os.listdir(os.path.join(res, folder))):
        text = open(os.path.join(res, folder, name), encoding='utf-8', errors='replace').read()
        ids.update(re.findall(r'@\+id/(\w+)', text))
        if kind != 'values':
            defined.add((kind, name.split('.')[0]))
            continue
        for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*?)/?>', text):
            m = re.search(r'name="([\w.]+)"', attrs)
            if not m or tag in ('public', 'declare-styleable'):
                continue
            t = re.search(r'type="(\w+)"', attrs)
            tag = t.group(1) if tag == 'item' and t else tag
            tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            defined.add((tag, m.group(1)))
defined |= {('id', i) for i in ids}

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<resources>\n')
    f.writelines('  <item type="id" name="%s"/>\n' % i for i in sorted(ids))
    f.write('</resources>\n')
with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<resources>\n')
    for kind, name in sorted(defined):
        key = (kind, name.replace('.', '_'))
        if key in r_ids:
            f.write('  <public type="%s" name="%s" id="%s"/>\n' % (kind, name, r_ids[key]))
    f.write('</resources>\n')
